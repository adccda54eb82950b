package ui;

/** Base of two tab classes that share one type: detailType tells which one an instance stands for. */
public abstract class TabBase {
    public final int detailType;

    protected TabBase(int detailType) {
        this.detailType = detailType;
    }
}
