package databinding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * View binding of the gift screen (layout 2131427375): the three gift animations, the three gift
 * frames in their row, the three cards and the two count texts. The gift handlers use other names
 * for the same views: lottieOne..lottieThree are the three animations, frameOne..frameThree the
 * gift frames, frameFour..frameSix the cards.
 */
public final class ActivityGiftBinding {
    public final LinearLayout root;
    public final View giftAnimation;
    public final View lottieLeft;
    public final View lottieRight;
    public final View optionOne;
    public final View optionTwo;
    public final View optionThree;
    public final View optionsRow;
    public final View revealCard;
    public final View secondCard;
    public final View thirdCard;
    public final View totalCountText;
    public final View halfCountText;
    public final View lottieOne;
    public final View lottieTwo;
    public final View lottieThree;
    public final View frameOne;
    public final View frameTwo;
    public final View frameThree;
    public final View frameFour;
    public final View frameFive;
    public final View frameSix;

    public ActivityGiftBinding(LinearLayout root, View giftAnimation, View lottieLeft, View lottieRight, View optionOne,
            View optionTwo, View optionThree, View optionsRow, View revealCard, View secondCard,
            View thirdCard, View totalCountText, View halfCountText) {
        this.root = root;
        this.giftAnimation = giftAnimation;
        this.lottieLeft = lottieLeft;
        this.lottieRight = lottieRight;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionsRow = optionsRow;
        this.revealCard = revealCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.totalCountText = totalCountText;
        this.halfCountText = halfCountText;
        this.lottieOne = giftAnimation;
        this.lottieTwo = lottieLeft;
        this.lottieThree = lottieRight;
        this.frameOne = optionOne;
        this.frameTwo = optionTwo;
        this.frameThree = optionThree;
        this.frameFour = revealCard;
        this.frameFive = secondCard;
        this.frameSix = thirdCard;
    }
}
