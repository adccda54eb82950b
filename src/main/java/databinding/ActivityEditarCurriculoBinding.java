package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of the résumé editor (layout 2131427366), bound by id in ascending order: remove
 * photo 2131230853 (shareButton), add photo 2131230854, cover letters 2131230857 (saveButton),
 * template 2131230858 (deleteButton), sections 2131230869 (editButton), upgrade 2131230871, the score
 * card 2131230881 (photoCard), the photo 2131231111, the premium badge 2131231112, the photo row
 * 2131231137, the sections list 2131231338 and the toolbar 2131231481. The animation 2131231355 is
 * only required to exist.
 */
public class ActivityEditarCurriculoBinding {
    public final CoordinatorLayout root;
    public final MaterialButton shareButton;
    public final MaterialButton addPhotoButton;
    public final MaterialButton saveButton;
    public final MaterialButton deleteButton;
    public final MaterialButton editButton;
    public final MaterialButton upgradeButton;
    public final MaterialCardView photoCard;
    public final ShapeableImageView photoView;
    public final ImageView premiumBadge;
    public final LinearLayout photoLayout;
    public final RecyclerView sectionsList;
    public final MaterialToolbar toolbar;

    public ActivityEditarCurriculoBinding(CoordinatorLayout root, MaterialButton shareButton,
                       MaterialButton addPhotoButton, MaterialButton saveButton,
                       MaterialButton deleteButton, MaterialButton editButton,
                       MaterialButton upgradeButton, MaterialCardView photoCard,
                       ShapeableImageView photoView, ImageView premiumBadge,
                       LinearLayout photoLayout, RecyclerView sectionsList,
                       MaterialToolbar toolbar) {
        this.root = root;
        this.shareButton = shareButton;
        this.addPhotoButton = addPhotoButton;
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.upgradeButton = upgradeButton;
        this.photoCard = photoCard;
        this.photoView = photoView;
        this.premiumBadge = premiumBadge;
        this.photoLayout = photoLayout;
        this.sectionsList = sectionsList;
        this.toolbar = toolbar;
    }
}
