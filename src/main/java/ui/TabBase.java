package ui;

/** Base of the two R8-merged tab classes: detailType tells which one an instance stands for. */
public abstract class TabBase {
    public final int detailType;

    protected TabBase(int detailType) {
        this.detailType = detailType;
    }
}
