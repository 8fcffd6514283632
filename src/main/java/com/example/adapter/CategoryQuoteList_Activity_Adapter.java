/*
 * Fills a list view with one row per category quote item, showing the quote as plain text with its
 * HTML markup removed. The constructor keeps the row layout id and the list. getView inflates a
 * row or reuses a recycled one, caches a ViewHolder in the view's tag, looks up both TextViews and
 * sets the quote on the description view.
 */
package com.example.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.imageloader.ImageLoader;
import com.example.item.Item_CategoryQuoteList_Activity;

import fb.quote.aqoual.R;

import java.util.List;

public class CategoryQuoteList_Activity_Adapter extends ArrayAdapter<Item_CategoryQuoteList_Activity> {

	private Activity activity;

	private List<Item_CategoryQuoteList_Activity> itemscategorylistquote;

	private Item_CategoryQuoteList_Activity objcategorylistquoteBean;

	private int row;

	public ImageLoader imageLoader;

	public CategoryQuoteList_Activity_Adapter(Activity act, int resource,
			List<Item_CategoryQuoteList_Activity> arrayList) {
		super(act, resource, arrayList);
		activity = act;
		row = resource;
		// Holds the list reference passed to the constructor; getView reads items from it by
		// position.
		itemscategorylistquote = arrayList;
		imageLoader = new ImageLoader(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;

		ViewHolder holder;

		if (view == null) {

			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			// A null root inflates the row unattached, and the list view attaches the returned
			// view itself.
			view = inflater.inflate(row, null);

			holder = new ViewHolder();
			// Tagging the row with its holder lets a recycled convertView give it back in the else
			// branch.
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// A null list or a position past the end returns the row unbound, e.g. position 4 with 4
		// items gives 5 > 4.
		if ((itemscategorylistquote == null) || ((position + 1) > itemscategorylistquote.size()))
			return view;

		objcategorylistquoteBean = itemscategorylistquote.get(position);
		holder.txt_categorylistquote = (TextView) view.findViewById(R.id.text_dis);
		holder.txt_title = (TextView) view.findViewById(R.id.text_title);

		// Markup is stripped to plain text and entities are decoded: "<i>Go</i> &amp; win" becomes
		// "Go & win".
		holder.txt_categorylistquote.setText(Html.fromHtml(
				objcategorylistquoteBean.getCategryListQuotes().toString()).toString());

		return view;
	}

	public class ViewHolder {

		public TextView txt_categorylistquote,txt_title;
	}
}
