package actions;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.melbenia.resumecv.Entidades.ItemSecaoCompleta;
import com.melbenia.resumecv.Entidades.ItemSecaoReferencias;
import com.melbenia.resumecv.Entidades.ItemSecaoSimples;

import java.util.Collections;
import java.util.List;

import app.ui.listeners.DismissDialogListener;
import dialogs.AlertDialogBuilder;
import dialogs.DialogPresenter;

/**
 * What the item options sheet of every section screen does, as EducacaoItemClickListener and
 * ElvaviaSectionClickListener do it: move an item one place (its stored posicao is swapped with the
 * neighbour's, both are saved, then the list and the row follow) and ask before deleting one.
 */
public final class ItemOptions {
    private ItemOptions() {
    }

    /**
     * Moves the item at {@code from} to {@code to} (a neighbour). Nothing moves when {@code to} is
     * outside the list, e.g. the first item up or the last one down.
     */
    public static void move(List items, RecyclerView.Adapter<?> adapter, int from, int to) {
        if (to < 0 || to >= items.size() || from < 0 || from >= items.size()) {
            return;
        }
        Object item = items.get(from);
        Object other = items.get(to);
        if (item instanceof ItemSecaoCompleta) {
            ItemSecaoCompleta first = (ItemSecaoCompleta) item;
            ItemSecaoCompleta second = (ItemSecaoCompleta) other;
            Long posicao = first.getPosicao();
            first.setPosicao(second.getPosicao());
            second.setPosicao(posicao);
            first.salvar();
            second.salvar();
        } else if (item instanceof ItemSecaoSimples) {
            ItemSecaoSimples first = (ItemSecaoSimples) item;
            ItemSecaoSimples second = (ItemSecaoSimples) other;
            Long posicao = first.getPosicao();
            first.setPosicao(second.getPosicao());
            second.setPosicao(posicao);
            first.salvar();
            second.salvar();
        } else {
            ItemSecaoReferencias first = (ItemSecaoReferencias) item;
            ItemSecaoReferencias second = (ItemSecaoReferencias) other;
            Long posicao = first.getPosicao();
            first.setPosicao(second.getPosicao());
            second.setPosicao(posicao);
            first.salvar();
            second.salvar();
        }
        Collections.swap(items, from, to);
        adapter.notifyItemMoved(from, to);
    }

    /**
     * The delete confirmation: the message names the item; Cancel only closes it, Delete runs
     * {@code onDelete} (a PositionDialogListener for the screen and position).
     */
    public static void confirmDelete(Activity activity, String itemTitle, DialogInterface.OnClickListener onDelete) {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity, 0);
        builder.setMessage(activity.getString(2131821163) + "\n" + itemTitle);
        builder.setNegativeButton(2131820627, new DismissDialogListener(11));
        builder.setPositiveButton(2131820765, onDelete);
        DialogPresenter.showWithBackground(builder.create(), 2131165554);
    }
}
