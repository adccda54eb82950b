package app.cache;

import java.util.ArrayList;

import params.JsoupConnection;

public interface ResultCallback {
    void onConnection(Object value, JsoupConnection connection);

    void onNodes(ItemNode first, int index, ArrayList nodes, ItemNode second);
}
