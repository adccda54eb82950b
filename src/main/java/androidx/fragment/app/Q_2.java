package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The activity-result contracts the screens register, under their obfuscated name (R8 kept one
 * class with a kind): each kind hands on to AndroidX's contract. Kind 2 is PickVisualMedia (pick
 * one image; its input is a PickVisualMediaRequest, and any other input asks for an image); kind 4
 * is RequestPermission (input: the permission name; result: whether it is granted). The screens
 * use it raw, so its input and output are those of the contract of its kind.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class Q_2<I, O> extends ActivityResultContract<I, O> {
    public final int kind;
    private final ActivityResultContract contract;

    public Q_2(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                contract = new ActivityResultContracts.PickVisualMedia();
                break;
            case 4:
                contract = new ActivityResultContracts.RequestPermission();
                break;
            default:
                throw new IllegalArgumentException("No activity-result contract of kind " + kind);
        }
    }

    private Object input(Object input) {
        if (kind == 2 && !(input instanceof PickVisualMediaRequest)) {
            PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                    .build();
            return request;
        }
        return input;
    }

    @Override
    public Intent createIntent(Context context, I input) {
        return contract.createIntent(context, input(input));
    }

    @Override
    public SynchronousResult<O> getSynchronousResult(Context context, I input) {
        return contract.getSynchronousResult(context, input(input));
    }

    @Override
    public O parseResult(int resultCode, Intent intent) {
        return (O) contract.parseResult(resultCode, intent);
    }
}
