// Stand-in for the support library's RecyclerView, under the short names the app imports. The
// framework's own com.android.internal.widget.RecyclerView does the work.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerView extends com.android.internal.widget.RecyclerView {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Scrolls to the position. */
    public void a(int position) {
        scrollToPosition(position);
    }

    /** Adds an item touch listener. */
    public void a(l listener) {
        addOnItemTouchListener(listener);
    }

    /** The child under the point, or null. */
    public View a(float x, float y) {
        return findChildViewUnder(x, y);
    }

    /** The child's adapter position. */
    public int f(View child) {
        return getChildAdapterPosition(child);
    }

    /** Adapter: a(ViewGroup, int) makes a holder, a(holder, int) binds it, a() counts. */
    public abstract static class a<VH extends v> extends Adapter<VH> {
        public abstract VH a(ViewGroup parent, int viewType);

        public abstract void a(VH holder, int position);

        public abstract int a();

        @Override
        public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return a(parent, viewType);
        }

        @Override
        public final void onBindViewHolder(VH holder, int position) {
            a(holder, position);
        }

        @Override
        public final int getItemCount() {
            return a();
        }
    }

    /** Holder over an item view. */
    public abstract static class v extends ViewHolder {
        public v(View itemView) {
            super(itemView);
        }
    }

    /** Item touch listener. */
    public interface l extends OnItemTouchListener {
        boolean a(RecyclerView rv, MotionEvent e);

        void b(RecyclerView rv, MotionEvent e);

        void a(boolean disallowIntercept);

        @Override
        default boolean onInterceptTouchEvent(com.android.internal.widget.RecyclerView rv, MotionEvent e) {
            return a((RecyclerView) rv, e);
        }

        @Override
        default void onTouchEvent(com.android.internal.widget.RecyclerView rv, MotionEvent e) {
            b((RecyclerView) rv, e);
        }

        @Override
        default void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            a(disallowIntercept);
        }
    }
}
