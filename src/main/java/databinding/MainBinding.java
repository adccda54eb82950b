/*
 * Holds the CV screen's views in final fields, all set once by a constructor that takes views the
 * caller has already found and neither looks anything up nor checks for null. Each argument is
 * named by what the view does, and the constructor copies several arguments into two or three
 * fields, so code written against different field names reaches the same object. A change made
 * through one name, such as a listener, text or visibility, therefore shows under each of that
 * view's other names. Field names do not always follow argument names; the constructor's
 * assignments are the record of which view each field holds.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.melbenia.resumecv.CustomSpinner;

/**
 * View binding of the CV screen (layout 2131427382). MainActivity looks the views up and hands them
 * in, in id order. The code that works on this screen reaches several views under more than one
 * name; each name below is the same view:
 * <ul>
 * <li>875 restores the template colours: saveButton = restoreColorsButton = buttonResetColors;
 * 878 saves the colours: resetButton = resetColorsButton;</li>
 * <li>876 restores the template font sizes: optionsButton = restoreFontsButton =
 * buttonResetFontSizes; 879 saves them: moreButton = resetFontsButton;</li>
 * <li>the font-size spinners 1407-1410 (info, names, subtitle, titles): infoSizeSpinner =
 * spinnerFontSizeInfo = educationFontSpinner, namesSizeSpinner = spinnerFontSizeNames =
 * summaryFontSpinner, subtitleSizeSpinner = spinnerFontSizeSubtitle = skillsFontSpinner,
 * titlesSizeSpinner = spinnerFontSizeTitles = experienceFontSpinner;</li>
 * <li>the colour swatches 924-928: colorSwatchN = colorButtonN;</li>
 * <li>the colours section (header 864, content 884, arrow 1095): actionLayout, firstSectionContent,
 * firstSectionArrow; the font-size section (header 944, content 1062, arrow 1096): menuLayout,
 * secondSectionContent, secondSectionArrow;</li>
 * <li>the root: root = layoutRoot.</li>
 * </ul>
 */
public final class MainBinding {
    public final CoordinatorLayout root;
    public final CoordinatorLayout layoutRoot;
    public final LinearLayout loadingLayout;
    public final LinearLayout actionLayout;
    public final MaterialButton actionButton;
    public final MaterialButton premiumButton;
    public final MaterialButton saveButton;
    public final MaterialButton restoreColorsButton;
    public final MaterialButton buttonResetColors;
    public final MaterialButton optionsButton;
    public final MaterialButton restoreFontsButton;
    public final MaterialButton buttonResetFontSizes;
    public final MaterialButton resetButton;
    /**
     * Holds the argument saveColorsButton, the colour-saving button, not the constructor parameter
     * that is also named resetColorsButton, which is the restoring one; reading this field by its
     * name alone gives the opposite action.
     */
    public final MaterialButton resetColorsButton;
    public final MaterialButton moreButton;
    /**
     * Holds the argument saveFontSizesButton, so like resetColorsButton it saves the font sizes
     * rather than restoring them.
     */
    public final MaterialButton resetFontsButton;
    /**
     * Filled from the constructor argument scoreCard; no other field refers to this card.
     */
    public final MaterialCardView previewCard;
    public final LinearLayout firstSectionContent;
    public final TextView colorLabel1;
    public final TextView colorLabel2;
    public final TextView colorLabel3;
    public final TextView colorLabel4;
    public final TextView colorLabel5;
    public final View colorSwatch1;
    public final View colorSwatch2;
    public final View colorSwatch3;
    public final View colorSwatch4;
    public final View colorSwatch5;
    public final View colorButton1;
    public final View colorButton2;
    public final View colorButton3;
    public final View colorButton4;
    public final View colorButton5;
    public final LinearLayout menuLayout;
    public final LinearLayout secondSectionContent;
    public final ImageView firstSectionArrow;
    public final ImageView secondSectionArrow;
    /**
     * Slot fields run from 2 to 5 only, so a lookup of slots by swatch number finds no slot field
     * for swatch 1.
     */
    public final LinearLayout colorSlot2;
    public final LinearLayout colorSlot3;
    public final LinearLayout colorSlot4;
    public final LinearLayout colorSlot5;
    public final LinearLayout contentLayout;
    public final LinearLayout layoutFontSizeInfo;
    public final LinearLayout layoutFontSizeNames;
    public final LinearLayout layoutFontSizeSubtitle;
    public final LinearLayout layoutFontSizeTitles;
    public final LinearLayout layoutScreenshots;
    public final ScrollView scrollView;
    /**
     * The twelve spinner fields are only four views; setting an adapter or selection through, say,
     * educationFontSpinner changes the same spinner that infoSizeSpinner and spinnerFontSizeInfo
     * show.
     */
    public final CustomSpinner infoSizeSpinner;
    public final CustomSpinner spinnerFontSizeInfo;
    public final CustomSpinner educationFontSpinner;
    public final CustomSpinner namesSizeSpinner;
    public final CustomSpinner spinnerFontSizeNames;
    public final CustomSpinner summaryFontSpinner;
    public final CustomSpinner subtitleSizeSpinner;
    public final CustomSpinner spinnerFontSizeSubtitle;
    public final CustomSpinner skillsFontSpinner;
    public final CustomSpinner titlesSizeSpinner;
    public final CustomSpinner spinnerFontSizeTitles;
    public final CustomSpinner experienceFontSpinner;
    public final MaterialToolbar toolbar;
    public final AppBarLayout appBar;
    public final WebView webView;

    /**
     * Arguments must come in the order listed; many neighbouring parameters share a type (five
     * labels, five swatches, four spinners, a run of LinearLayouts), so a swapped pair compiles
     * and binds a view under the wrong names. Each field ends up as the very reference passed,
     * null included.
     */
    public MainBinding(CoordinatorLayout root, LinearLayout loadingLayout, LinearLayout colorsHeader,
            MaterialButton exportButton, MaterialButton premiumButton, MaterialButton resetColorsButton,
            MaterialButton resetFontSizesButton, MaterialButton saveColorsButton, MaterialButton saveFontSizesButton,
            MaterialCardView scoreCard, LinearLayout colorsContent, TextView colorLabel1, TextView colorLabel2,
            TextView colorLabel3, TextView colorLabel4, TextView colorLabel5, View colorSwatch1, View colorSwatch2,
            View colorSwatch3, View colorSwatch4, View colorSwatch5, LinearLayout fontSizesHeader,
            LinearLayout fontSizesContent, ImageView colorsArrow, ImageView fontSizesArrow, LinearLayout colorSlot2,
            LinearLayout colorSlot3, LinearLayout colorSlot4, LinearLayout colorSlot5, LinearLayout contentLayout,
            LinearLayout layoutFontSizeInfo, LinearLayout layoutFontSizeNames, LinearLayout layoutFontSizeSubtitle,
            LinearLayout layoutFontSizeTitles, LinearLayout layoutScreenshots, ScrollView scrollView,
            CustomSpinner infoSpinner, CustomSpinner namesSpinner, CustomSpinner subtitleSpinner,
            CustomSpinner titlesSpinner, MaterialToolbar toolbar, AppBarLayout appBar, WebView webView) {
        this.root = root;
        this.layoutRoot = root;
        this.loadingLayout = loadingLayout;
        this.actionLayout = colorsHeader;
        // actionButton takes the argument exportButton; no other field holds it.
        this.actionButton = exportButton;
        this.premiumButton = premiumButton;
        // Inside the constructor the bare name resetColorsButton is the parameter, which shadows
        // the field, so these three fields get the restoring button while this.resetColorsButton
        // is set from saveColorsButton below; adding or dropping "this." here would change which
        // button each name holds.
        this.saveButton = resetColorsButton;
        this.restoreColorsButton = resetColorsButton;
        this.buttonResetColors = resetColorsButton;
        this.optionsButton = resetFontSizesButton;
        this.restoreFontsButton = resetFontSizesButton;
        this.buttonResetFontSizes = resetFontSizesButton;
        this.resetButton = saveColorsButton;
        this.resetColorsButton = saveColorsButton;
        this.moreButton = saveFontSizesButton;
        this.resetFontsButton = saveFontSizesButton;
        this.previewCard = scoreCard;
        this.firstSectionContent = colorsContent;
        this.colorLabel1 = colorLabel1;
        this.colorLabel2 = colorLabel2;
        this.colorLabel3 = colorLabel3;
        this.colorLabel4 = colorLabel4;
        this.colorLabel5 = colorLabel5;
        this.colorSwatch1 = colorSwatch1;
        this.colorSwatch2 = colorSwatch2;
        this.colorSwatch3 = colorSwatch3;
        this.colorSwatch4 = colorSwatch4;
        this.colorSwatch5 = colorSwatch5;
        // Assigned from the same arguments as the swatches, so colorButtonN and colorSwatchN are
        // one object each, and a click listener set through either name replaces one set through
        // the other.
        this.colorButton1 = colorSwatch1;
        this.colorButton2 = colorSwatch2;
        this.colorButton3 = colorSwatch3;
        this.colorButton4 = colorSwatch4;
        this.colorButton5 = colorSwatch5;
        this.menuLayout = fontSizesHeader;
        this.secondSectionContent = fontSizesContent;
        this.firstSectionArrow = colorsArrow;
        this.secondSectionArrow = fontSizesArrow;
        this.colorSlot2 = colorSlot2;
        this.colorSlot3 = colorSlot3;
        this.colorSlot4 = colorSlot4;
        this.colorSlot5 = colorSlot5;
        this.contentLayout = contentLayout;
        this.layoutFontSizeInfo = layoutFontSizeInfo;
        this.layoutFontSizeNames = layoutFontSizeNames;
        this.layoutFontSizeSubtitle = layoutFontSizeSubtitle;
        this.layoutFontSizeTitles = layoutFontSizeTitles;
        this.layoutScreenshots = layoutScreenshots;
        this.scrollView = scrollView;
        // Each spinner argument fills three fields, starting here with infoSpinner; the next three
        // groups repeat this for namesSpinner, subtitleSpinner and titlesSpinner.
        this.infoSizeSpinner = infoSpinner;
        this.spinnerFontSizeInfo = infoSpinner;
        this.educationFontSpinner = infoSpinner;
        this.namesSizeSpinner = namesSpinner;
        this.spinnerFontSizeNames = namesSpinner;
        this.summaryFontSpinner = namesSpinner;
        this.subtitleSizeSpinner = subtitleSpinner;
        this.spinnerFontSizeSubtitle = subtitleSpinner;
        this.skillsFontSpinner = subtitleSpinner;
        this.titlesSizeSpinner = titlesSpinner;
        this.spinnerFontSizeTitles = titlesSpinner;
        this.experienceFontSpinner = titlesSpinner;
        // The toolbar, app bar and web view each go to a single field with no alias.
        this.toolbar = toolbar;
        this.appBar = appBar;
        this.webView = webView;
    }
}
