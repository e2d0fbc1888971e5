/*
 * Binds items to role-setting rows: setData copies the items, each bound row hands its item to
 * showName for the name and to getRowId for the id text, and the edit and delete views report taps
 * to the listener from setSelectedListener. The action code tells which one was tapped (1 edit, 0
 * delete). The last argument is true for both. The status label and head image are looked up but
 * not written, so they keep whatever the layout or an earlier binding left.
 */
package com.calnonor.app.ui.wordline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of an instance's items for editing (states, rewards, effects), reusing the role-setting row
 * layout. Only the name, id, edit and delete views are filled; the status label and head image are
 * left as the layout has them. Row taps have no handler, so only edit and delete are reported.
 * Subclasses say how an item shows its name and where it keeps its id.
 */
public abstract class Adapter_Edit_PveCopyRows<T> extends RecyclerView.Adapter< RecyclerView.ViewHolder > {
    /**
     * The adapter owns this list; setData refills it instead of keeping the caller's list.
     */
    private List<T> list   =  new ArrayList<>( );
    private final Context                   mCtx;
    
    private       OnItemFocusListener listener;
    
    protected Adapter_Edit_PveCopyRows(Context ctx){
        this.mCtx =  ctx;
    }
    
    /**
     * A null argument empties the rows; either way notifyDataSetChanged rebinds everything.
     */
    public void setData(List< T > bean){
        if(null == list){
            list =  new ArrayList<>( );
        }else{
            list.clear( );
        }
        if(null != bean)list.addAll(bean);
        
        notifyDataSetChanged( );
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View mMainView = LayoutInflater.from(mCtx).inflate(R.layout.adapter_world_line_role_setting, parent, false);
        
        return new ViewHolder(mMainView);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        // Skips binding when the list is empty, which getItemCount already makes rare.
        if(null != list && list.size( ) > 0){
            dealWithViewHolder(holder, position, list.get(position));
        }
    }
    
    @Override
    public int getItemCount(){
        // Zero for a null or empty list, otherwise the list size.
        return null != list && list.size( ) > 0 ? list.size( ) : 0;
    }
    
    /**
     * The subclass gets the name view itself, so it sets the text and anything else about how the
     * name looks.
     */
    protected abstract void showName(AppCompatTextView name, T item);

    /**
     * Any object may be returned; its string form becomes the id text.
     */
    protected abstract Object getRowId(T item);

    /**
     * 显示名称，并绑定点击事件
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final T person){
        if(mHolder instanceof ViewHolder){
            final ViewHolder holder = (ViewHolder) mHolder;

            showName(holder.tv_item_WorldLineName, person);

            // String concatenation turns the id into text: 12 shows "12", and a null id shows
            // "null".
            holder.tv_item_WorldLineId.setText(getRowId(person) + "");

            // The listener is read when the view is clicked, so one set after binding still gets
            // the tap; the position passed is the one from this bind.
            holder.tv_item_WorldLineModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        // Action 1 means edit.
                        listener.onItemSelected(position, 1, person, true);
                    }
                }
            });
            holder.tv_item_WorldLineDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        // Action 0 means delete.
                        listener.onItemSelected(position, 0, person, true);
                    }
                }
            });
        }
    }
    
    /**
     * Looks up all six row views once per inflated row so binding does no further findViewById
     * calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        private final AppCompatTextView        tv_item_WorldLineId;
        private final AppCompatTextView        tv_item_WorldLineName;
        private final AppCompatTextView        tv_item_WorldLineModify;
        private final AppCompatTextView        tv_item_WorldLineBizStatus;
        private final AppCompatTextView        tv_item_WorldLineDelete;
        private final View_CustomRoundHeadView dialog_User_MyFriendsImg;
        public ViewHolder(View itemView){
            super(itemView);
            tv_item_WorldLineId = (AppCompatTextView) itemView.findViewById(R.id.tv_item_WorldLineId);
            tv_item_WorldLineName = (AppCompatTextView) itemView.findViewById(R.id.tv_item_WorldLineName);
            tv_item_WorldLineModify = (AppCompatTextView) itemView.findViewById(R.id.tv_item_WorldLineModify);
            tv_item_WorldLineBizStatus = (AppCompatTextView) itemView.findViewById(R.id.tv_item_WorldLineBizStatus);
            tv_item_WorldLineDelete = (AppCompatTextView) itemView.findViewById(R.id.tv_item_WorldLineDelete);
            dialog_User_MyFriendsImg = (View_CustomRoundHeadView) itemView.findViewById(R.id.dialog_User_MyFriendsImg);
        }
    }
    
    /**
     * Receives the row position, the action code (0 delete, 1 edit), the row's item typed as
     * Object, and a flag that this adapter always passes as true.
     */
    public interface OnItemFocusListener{
        /**
         *
         * @param position  行号
         * @param action 触发条件: 0=删除， 1=编辑
         * @param data 当前行数据
         */
        boolean onItemSelected(final int position, final int action, final Object data, boolean isPlayVideoView);
    }
    
    /**
     * Replacing the listener affects rows already bound, because each click reads the field anew.
     */
    public void setSelectedListener(OnItemFocusListener listener){
        this.listener = listener;
    }
}
