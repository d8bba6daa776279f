/*
 * Shows expression strings in a GridView, with one extra delete cell after the last expression,
 * and turns taps into messages for a Handler. getCount adds the extra slot, getItemViewType sends
 * any position past the list to the delete type, and getView passes the work to createDeleteView
 * or createExpressionView. Each of these reuses a recycled view through the holder stored in its
 * tag. A tap posts a Message to the Handler given at construction: what is MSG_EXPRESSION with the
 * tapped text in obj, or MSG_DELETE with a null obj.
 */
package com.lorrorex.courser.coffee.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrorex.courser.R;

import java.util.List;

/**
 * 表情GridView适配adapter
 */

public class ExpressionGridAdapter extends BaseAdapter {

    /**
     * 表情
     */
    public static final int MSG_EXPRESSION = 1;
    /**
     * 删除表情
     */
    public static final int MSG_DELETE = 2;
    /**
     * Two view types give the GridView separate recycle pools, so a convertView handed to either
     * create method always carries the holder class that method casts its tag to.
     */
    private static final int VIEW_TYPE_COUNT = 2;
    private static final int TYPE_EXPRESSION = 0;
    private static final int TYPE_DELETE = 1;
    private Context context;
    private List<String> expressions;
    private Handler handler;
    private LayoutInflater inflater;

    public ExpressionGridAdapter(Context context, List<String> expressions, Handler handler) {
        super();
        this.context = context;
        this.expressions = expressions;
        this.handler = handler;
        if (context != null) {
            this.inflater = LayoutInflater.from(context);
        }
    }

    /**
     * Casts the tag of a recycled view to DeleteViewHolder, which holds because only delete-type
     * views reach this method. The button is looked up and its listener replaced on every call,
     * recycled or not.
     */
    protected View createDeleteView(View convertView) {
        DeleteViewHolder deleteViewHolder;
        View rootView;
        if (convertView == null) {
            deleteViewHolder = new DeleteViewHolder();
            rootView = View.inflate(context, R.layout.item_gridview_delete_expression, null);
            rootView.setTag(deleteViewHolder);
        } else {
            deleteViewHolder = (DeleteViewHolder) convertView.getTag();
            rootView = convertView;
        }
        deleteViewHolder.deleteView = rootView.findViewById(R.id.delete_expression);
        deleteViewHolder.deleteView.setOnClickListener(new ExpressionClickListener(MSG_DELETE, null));
        return rootView;
    }

    /**
     * position must be a valid index into expressions; with 3 expressions only positions 0 to 2
     * get here, and position 3 goes to the delete cell.
     */
    protected View createExpressionView(int position, View convertView) {
        ExpressionViewHolder expressionViewHolder;
        String expression = expressions.get(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_gridview_expression, null);
            expressionViewHolder = new ExpressionViewHolder();
            expressionViewHolder.textView = (TextView) convertView.findViewById(R.id.txt_expression);
            convertView.setTag(expressionViewHolder);
        } else {
            expressionViewHolder = (ExpressionViewHolder) convertView.getTag();
        }
        if (expression != null) {
            expressionViewHolder.textView.setText(expression);
            // The message text is read back from the TextView after setText, so obj carries
            // exactly the string shown in the cell.
            expressionViewHolder.textView.setOnClickListener(new ExpressionClickListener(MSG_EXPRESSION, expressionViewHolder.textView.getText().toString()));
        }
        return convertView;
    }

    @Override
    public int getCount() {
        // +1 是因为最后一格是删除按钮
        return expressions != null ? expressions.size() + 1 : 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // With 20 expressions, position 19 gives TYPE_EXPRESSION and position 20 gives
        // TYPE_DELETE; a null list makes every position TYPE_DELETE.
        return expressions != null && position < expressions.size() ? TYPE_EXPRESSION : TYPE_DELETE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View result;
        if (getItemViewType(position) == TYPE_DELETE) {
            result = createDeleteView(convertView);
        } else {
            result = createExpressionView(position, convertView);
        }
        return result;
    }

    public static class DeleteViewHolder {
        View deleteView;
    }

    public static class ExpressionViewHolder {
        TextView textView;
    }

    /**
     * 表情点击响应
     */
    private class ExpressionClickListener implements View.OnClickListener {

        private int messageType;
        private String text;

        public ExpressionClickListener(int messageType, String text) {
            this.messageType = messageType;
            this.text = text;
        }

        @Override
        public void onClick(View v) {

            // A new Message is built for each tap; the Handler from the constructor must be
            // non-null by the time a cell is clicked.
            Message message = new Message();

            message.what = messageType;
            message.obj = text;

            handler.sendMessage(message);
        }

    }
}
