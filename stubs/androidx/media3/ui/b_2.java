// Stand-in for media3's player control view: time bar, settings button and popup (speed, audio), track lists.
package androidx.media3.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.ActionClickListener;
import app.ui.listener.AdapterClickListener;
import app.ui.listener.ButtonClickListener;
import app.ui.listener.ControlsController;

import com.zhiyun4k.android.tv.R;

import java.util.Arrays;

import media.PlaybackPlayer;

public class b_2 extends FrameLayout {
    public final PlaybackPlayer w0;
    public final Button O, P, Q;
    public final RecyclerView l;
    public final PopupWindow k;
    public final h_2 f = new h_2();
    public final d_2 g = new d_2();
    public final a_2 i = new a_2();
    public final i_2 h = new i_2();
    public final ControlsController c;

    public b_2(Context context, PlaybackPlayer player) {
        super(context);
        w0 = player;
        g.this$0 = i.this$0$ = h.this$0$ = this;
        LinearLayout bar = new LinearLayout(context), extra = new LinearLayout(context);
        View minimal = new View(context);
        DefaultTimeBar timeBar = new DefaultTimeBar(context);
        bar.addView(timeBar, new LinearLayout.LayoutParams(0, -2, 1f));
        bar.addView(O = new Button(context));
        bar.addView(P = new Button(context));
        extra.addView(Q = new Button(context));
        extra.setVisibility(GONE);
        addView(bar);
        addView(extra);
        addView(minimal);
        k = new PopupWindow(l = new RecyclerView(context, null), -2, -2, true);
        c = new ControlsController(this, minimal, timeBar, extra, O, P, Q);
        O.setText("Settings");
        P.setText("More");
        Q.setText("Less");
        O.setOnClickListener(new ActionClickListener(this, 0));
        P.setOnClickListener(new ButtonClickListener(c, 1));
        Q.setOnClickListener(new ButtonClickListener(c, 1));
    }

    // Shows the adapter's page in the settings popup below the anchor.
    public void e(RecyclerView.Adapter<?> adapter, View anchor) {
        k.dismiss();
        l.setAdapter(adapter);
        k.showAsDropDown(anchor);
    }

    public static void a(b_2 view) {
        view.e(view.f, view.O);
    }

    public static void b(b_2 view, float speed) {
        view.w0.speed = speed;
        view.g.f = Arrays.binarySearch(view.g.e, speed);
        view.f.e[0] = speed + "x";
    }

    // Lists of text rows, one unless told otherwise.
    abstract static class t_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext()));
        }
    }

    // The settings list, speed then audio: each row shows its current choice (e).
    public final class h_2 extends RecyclerView.Adapter<f_2> {
        public final String[] e = {"1.0x", getResources().getString(R.string.exo_track_selection_auto)};

        @Override
        public int getItemCount() {
            return 2;
        }

        @Override
        public f_2 onCreateViewHolder(ViewGroup parent, int viewType) {
            return new f_2(b_2.this, new TextView(getContext()));
        }

        @Override
        public void onBindViewHolder(f_2 holder, int position) {
            ((TextView) holder.itemView).setText(e[position]);
        }
    }

    public static final class f_2 extends RecyclerView.ViewHolder {
        public final b_2 this$0;

        f_2(b_2 view, View itemView) {
            super(itemView);
            this$0 = view;
            itemView.setOnClickListener(new ButtonClickListener(this, 0));
        }
    }

    public static final class d_2 extends t_2 {
        public b_2 this$0;
        public final float[] e = {0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f};
        public int f = 2;

        @Override
        public int getItemCount() {
            return e.length;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(e[position] + "x");
            holder.itemView.setOnClickListener(new AdapterClickListener(this, position, 0));
        }
    }

    // The audio list: its "auto" row.
    public static final class a_2 extends t_2 {
        public b_2 this$0$;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(R.string.exo_track_selection_auto);
            holder.itemView.setOnClickListener(new ActionClickListener(this, 1));
        }
    }

    // The text list: its "none" row.
    public static final class i_2 extends t_2 {
        public b_2 this$0$;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(R.string.exo_track_selection_none);
            holder.itemView.setOnClickListener(new ActionClickListener(this, 2));
        }
    }
}
