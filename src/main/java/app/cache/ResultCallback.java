/*
 * Callback contract with two notifications. One pairs a value with a Lottie value callback, and
 * the other passes two key paths, an index and a node list.
 */
package app.cache;

import java.util.ArrayList;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

public interface ResultCallback {
    void onConnection(Object value, LottieValueCallback connection);

    void onNodes(KeyPath first, int index, ArrayList nodes, KeyPath second);
}
