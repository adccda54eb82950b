package app.backgesture;

import com.google.android.material.motion.MaterialBackHandler;

/** Receiver of a predictive back gesture: Material's MaterialBackHandler. */
public interface BackCallback extends MaterialBackHandler {
}
