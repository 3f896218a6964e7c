/*
 * RecyclerView adapter that shows each string of the given list as one inflated item_grade row,
 * treating the row's root view as a TextView. Clicks go to an optional listener that can be set at
 * any time. The null check happens at click time, so rows bound before the listener was set still
 * report once it exists.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cn.syrerex.net.shuxue.R;

/** Grade list for the grade picker; a tap is passed to the OnItemClickListener. */
public class GradeAdapter extends RecyclerView.Adapter<GradeAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final List<String> grades;
    /**
     * Null until setOnItemClickListener is called; clicks are dropped while it is null.
     */
    private OnItemClickListener listener;

    public GradeAdapter(Context context, List<String> grades) {
        this.context = context;
        this.grades = grades;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grade, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The root view of item_grade must be a TextView or this cast throws ClassCastException.
        TextView text = (TextView) holder.itemView;
        text.setText(grades.get(position));
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time rather than captured from the bind, so it
                    // stays correct if rows moved since binding; RecyclerView gives NO_POSITION
                    // (-1) while a layout is pending.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The constructor keeps the caller's list reference, so outside changes to it appear only
        // after a notify call.
        return grades.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
