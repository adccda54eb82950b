package app.links;

import java.io.Serializable;

/**
 * What the splash screen's startup check hands back when the app must not start normally: a link
 * (url) and its kind. Kind "p" opens the link in FinalizarActivity; any other kind shows
 * NovoAppActivity, whose button opens the link (SplashResultHandler).
 */
public final class DeepLinkData implements Serializable {
    public final String kind;
    public final String url;

    public DeepLinkData(String kind, String url) {
        this.kind = kind;
        this.url = url;
    }
}
