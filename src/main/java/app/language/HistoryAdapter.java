/*
 * Shows the translation history in a RecyclerView, with one row per record giving its request,
 * response and date. It works like the favorites adapter: a replaceable list reference, two
 * optional callbacks read when a row is clicked, and per-row handlers rebuilt on every bind.
 * updateHistories swaps the list and redraws everything.
 */
package app.language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltelix.translatoren.R;

import java.util.List;

import app.data.HistoryRecord;

public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
   private final Context context;
   /**
    * Must not be null, since the item count and each bind read it directly. It is held by
    * reference, so outside edits show up only after notifyDataSetChanged or a rebind.
    */
   private List<HistoryRecord> histories;
   private ItemClickListener itemListener;
   private DeleteListener deleteListener;

   public HistoryAdapter(Context context, List<HistoryRecord> historyList) {
      super();
      this.context = context;
      this.histories = historyList;
   }

   @Override
   public int getItemCount() {
      return this.histories.size();
   }

   @Override
   public void onBindViewHolder(HistoryAdapter.HistoryViewHolder holder, int position) {
      holder.bind(this.histories.get(position));
      // Listeners are rebound each time a recycled holder is reused, so each click reports the
      // record currently at this position.
      holder.bindListeners(position, this.histories.get(position));
   }

   @Override
   public HistoryAdapter.HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(this.context).inflate(R.layout.item_history, parent, false);
      return new HistoryAdapter.HistoryViewHolder(view);
   }

   public final void updateHistories(List<HistoryRecord> history) {
      this.histories = history;
      // Invalidates every row. The count comes from the new list, so a shorter or empty list
      // shrinks the view to match.
      this.notifyDataSetChanged();
   }

   public final void setItemListener(ItemClickListener listener) {
      this.itemListener = listener;
   }

   public final void setDeleteListener(DeleteListener listener) {
      this.deleteListener = listener;
   }

   public interface DeleteListener {
      void onDelete(long id);
   }

   public interface ItemClickListener {
      void onItemClick(HistoryRecord history);
   }

   public final class HistoryViewHolder extends RecyclerView.ViewHolder {
      private final LinearLayout itemLayout;
      private final TextView requestView;
      private final TextView responseView;
      private final TextView dateView;
      private final ImageView deleteButton;

      public HistoryViewHolder(View view) {
         super(view);
         // findViewById returns null for ids missing from item_history; the null checks in bind
         // and bindListeners then leave those views untouched.
         this.itemLayout = (LinearLayout)this.itemView.findViewById(R.id.ll_hist_txt);
         this.requestView = (TextView)this.itemView.findViewById(R.id.tv_hist_req);
         this.responseView = (TextView)this.itemView.findViewById(R.id.tv_hist_res);
         this.dateView = (TextView)this.itemView.findViewById(R.id.tv_hist_date);
         this.deleteButton = (ImageView)this.itemView.findViewById(R.id.btn_hist_delete);
      }

      public final void bind(HistoryRecord history) {
         TextView textView = this.requestView;
         if (textView != null) {
            textView.setText(history.getRequest());
         }

         textView = this.responseView;
         if (textView != null) {
            textView.setText(history.getResponse());
         }

         textView = this.dateView;
         if (textView != null) {
            textView.setText(history.getDate());
         }

      }

      public final void bindListeners(int position, HistoryRecord history) {
         ImageView button = this.deleteButton;
         if (button != null) {
            button.setOnClickListener(view -> {
               // Fetched when the click happens, so with no delete listener set the tap does
               // nothing, and a listener set later still receives it.
               DeleteListener listener = HistoryAdapter.this.deleteListener;
               if (listener != null) {
                  Long id = history.getId();
                  // A record without an id is reported as -1
                  listener.onDelete(id == null ? -1L : id.longValue());
               }
            });
         }

         LinearLayout layout = this.itemLayout;
         if (layout != null) {
            layout.setOnClickListener(view -> {
               // The same late lookup as for delete: a click before setItemListener is silently
               // ignored.
               ItemClickListener listener = HistoryAdapter.this.itemListener;
               if (listener != null) {
                  listener.onItemClick(history);
               }
            });
         }

      }
   }
}
