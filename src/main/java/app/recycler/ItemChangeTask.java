/*
 * Deferred RecyclerView refresh that rebinds one given row and the adapter's selected row, so both
 * rows redraw after a selection change.
 */
package app.recycler;

import servers.ServersAdapter;

public final class ItemChangeTask implements Runnable {
    public final ServersAdapter adapter;
    public final int position;
    public final int kind;

    public ItemChangeTask(ServersAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kind 0 and every other kind take identical steps.
        switch (kind) {
            case 0:
                adapter.notifyItemChanged(position);
                // selectedPosition is read when the task runs, not when it was built. If it equals
                // position, the same row is notified twice.
                adapter.notifyItemChanged(adapter.selectedPosition);
                break;
            default:
                adapter.notifyItemChanged(position);
                adapter.notifyItemChanged(adapter.selectedPosition);
                break;
        }
    }
}
