/*
 * Feeds a RecyclerView with the items of a shop package, one row per Entity_ShopProductPropModel
 * showing its cover image, name and a quantity badge. setData copies the given list into an
 * adapter-owned list and redraws everything. onCreateViewHolder inflates the same layout for every
 * view type, and onBindViewHolder sends NORMAL rows to dealWithNormalViewHolder. getItemViewType
 * returns NORMAL for every position.
 */
package com.calnonor.app.ui.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_ShopProductPropModel;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_PurchasePackage extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private static final int NORMAL = 0;
  private static final int PROMOTION = 1;
  private List<Entity_ShopProductPropModel> shopProductPropModelList = null;
  private final Context mCtx;

  private OnItemSelectedListener listener = null;

  public Adapter_Dialog_PurchasePackage(Context context) {
    mCtx = context;
  }

  /**
   * Copies the elements rather than keeping the caller's list, so later changes to that list do
   * not reach the adapter until setData runs again; passing null simply clears all rows.
   */
  public void setData(List<Entity_ShopProductPropModel> list) {
    if (shopProductPropModelList == null) {
      shopProductPropModelList = new ArrayList<>();
    } else {
      shopProductPropModelList.clear();
    }
    if (list != null) {
      shopProductPropModelList.addAll(list);
    }
    notifyDataSetChanged();
  }

  public void setSelectedListener(OnItemSelectedListener _listener) {
    listener = _listener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case NORMAL:
      default:
        break;
      case PROMOTION:
        break;
    }
    return new NormalViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_dialog_purchasepackage, parent, false));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    // Covers binding before any data exists; getItemCount reports 0 in that case, so this return
    // is a fallback.
    if (shopProductPropModelList == null || shopProductPropModelList.size() <= 0) return;
    final Entity_ShopProductPropModel entity = shopProductPropModelList.get(position);

    switch (getItemViewType(position)) {
      case PROMOTION:
        break;
      case NORMAL:
      default:
        dealWithNormalViewHolder(((NormalViewHolder) holder), position, entity);
        break;
    }
  }

  /**
   * A null holder or entity leaves the row as it was last bound; an exception from loading or
   * setting text is printed and swallowed, so the row may end up partly updated.
   */
  private void dealWithNormalViewHolder(NormalViewHolder view, final int position, final Entity_ShopProductPropModel entity) {
    if (view == null) return;
    if (entity == null) return;
    try {

      // 图片加载
      if (StringUtil.isLegalLink(entity.getCover())) {
        Glide.with(mCtx).load(entity.getCover()).into(view.adaItem_shopPackageItemList_itemImg);
      }

      // 数量
      if (entity.getPropNum() > 1) {
        view.adaItem_shopPackageItemList_count.setVisibility(View.VISIBLE);
        view.adaItem_shopPackageItemList_count.setText("x " + entity.getPropNum());
      } else {
        view.adaItem_shopPackageItemList_count.setVisibility(View.GONE);
      }
      // Concatenating with "" turns a null name into the text "null" instead of throwing.
      view.adaItem_shopPackageItemList_name.setText("" + entity.getPropName());

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public int getItemCount() {
    // Returns 0 both before setData is called and for an empty list.
    return shopProductPropModelList != null && shopProductPropModelList.size() > 0 ? shopProductPropModelList.size() : 0;
  }

  @Override
  public int getItemViewType(int position) {
    return NORMAL;
  }

  /**
   * Looks up the three child views by id once per inflated row, so binding does not search the
   * layout again.
   */
  public class NormalViewHolder extends RecyclerView.ViewHolder {

    private final AppCompatImageView adaItem_shopPackageItemList_itemImg;
    private final AppCompatTextView adaItem_shopPackageItemList_name;
    private final AppCompatTextView adaItem_shopPackageItemList_count;

    public NormalViewHolder(View itemView) {
      super(itemView);
      adaItem_shopPackageItemList_itemImg = itemView.findViewById(R.id.adaItem_shopPackageItemList_itemImg);
      adaItem_shopPackageItemList_count = itemView.findViewById(R.id.adaItem_shopPackageItemList_count);
      adaItem_shopPackageItemList_name = itemView.findViewById(R.id.adaItem_shopPackageItemList_name);
    }
  }
}
