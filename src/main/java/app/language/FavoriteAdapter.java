/*
 * Feeds a list of saved favorites into a RecyclerView, one row per record showing its request,
 * response and date. The adapter holds the list reference and two optional callbacks. Rows are
 * bound on demand, and each row's click handlers look up the callbacks at click time, so listeners
 * set after binding still take effect. Replacing the list through updateFavorites redraws every
 * row.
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

import app.data.FavoriteRecord;

public final class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.FavoriteViewHolder> {
   private final Context context;
   /**
    * Must be non-null, because getItemCount and binding read it directly. The given list is kept
    * as is, so later changes to it appear only after the next rebind.
    */
   private List<FavoriteRecord> favorites;
   private ItemClickListener itemListener;
   private DeleteListener deleteListener;

   public FavoriteAdapter(Context context, List<FavoriteRecord> favoriteList) {
      super();
      this.context = context;
      this.favorites = favoriteList;
   }

   @Override
   public int getItemCount() {
      return this.favorites.size();
   }

   @Override
   public void onBindViewHolder(FavoriteViewHolder holder, int position) {
      // Both calls repeat on every bind because holders are recycled; the listeners must capture
      // the record now at this position, not the one the holder showed before.
      holder.bind(this.favorites.get(position));
      holder.bindListeners(this.favorites.get(position));
   }

   @Override
   public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(this.context).inflate(R.layout.item_favorite, parent, false);
      return new FavoriteViewHolder(view);
   }

   public final void updateFavorites(List<FavoriteRecord> favorite) {
      this.favorites = favorite;
      // Redraws all rows rather than diffing; any size change is handled because getItemCount
      // reads the new list.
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
      void onItemClick(FavoriteRecord favorite);
   }

   public final class FavoriteViewHolder extends RecyclerView.ViewHolder {
      private final LinearLayout itemLayout;
      private final TextView requestView;
      private final TextView responseView;
      private final TextView dateView;
      private final ImageView deleteButton;

      public FavoriteViewHolder(View view) {
         super(view);
         // Each lookup may yield null if the row layout lacks that id; bind and bindListeners then
         // skip that view instead of failing.
         this.itemLayout = (LinearLayout)this.itemView.findViewById(R.id.ll_fav_txt);
         this.requestView = (TextView)this.itemView.findViewById(R.id.tv_fav_req);
         this.responseView = (TextView)this.itemView.findViewById(R.id.tv_fav_res);
         this.dateView = (TextView)this.itemView.findViewById(R.id.tv_fav_date);
         this.deleteButton = (ImageView)this.itemView.findViewById(R.id.btn_fav_delete);
      }

      public final void bind(FavoriteRecord favoriteVo) {
         TextView textView = this.requestView;
         if (textView != null) {
            textView.setText(favoriteVo.getRequest());
         }

         textView = this.responseView;
         if (textView != null) {
            textView.setText(favoriteVo.getResponse());
         }

         textView = this.dateView;
         if (textView != null) {
            textView.setText(favoriteVo.getDate());
         }

      }

      public final void bindListeners(FavoriteRecord favorite) {
         ImageView button = this.deleteButton;
         if (button != null) {
            button.setOnClickListener(view -> {
               // Read inside the click rather than captured at bind time, so a listener set or
               // replaced later is the one called, and with none set the tap does nothing.
               DeleteListener listener = FavoriteAdapter.this.deleteListener;
               if (listener != null) {
                  Long id = favorite.getId();
                  // A record without an id is reported as -1
                  listener.onDelete(id == null ? -1L : id.longValue());
               }
            });
         }

         LinearLayout layout = this.itemLayout;
         if (layout != null) {
            layout.setOnClickListener(view -> {
               ItemClickListener listener = FavoriteAdapter.this.itemListener;
               if (listener != null) {
                  listener.onItemClick(favorite);
               }
            });
         }

      }
   }
}
