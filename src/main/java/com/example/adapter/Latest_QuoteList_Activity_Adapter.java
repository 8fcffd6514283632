/*
 * Fills a list view with one row per latest quote item, showing the quote as plain text with its
 * HTML markup removed. The constructor keeps the row layout id and the list, and creates one
 * ImageLoader for the activity. getView inflates a row or reuses a recycled one, caches a
 * ViewHolder in the view's tag, looks up both TextViews and sets the quote on the description
 * view.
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
import com.example.item.Item_Latest_QuoteList_Activity;

import fb.quote.aqoual.R;

import java.util.List;

public class Latest_QuoteList_Activity_Adapter extends ArrayAdapter<Item_Latest_QuoteList_Activity> {

	private Activity activity;

	private List<Item_Latest_QuoteList_Activity> itemsalllistquote;

	private Item_Latest_QuoteList_Activity objalllistquoteBean;

	private int row;

	public ImageLoader imageLoader;

	public Latest_QuoteList_Activity_Adapter(Activity act, int resource,
			List<Item_Latest_QuoteList_Activity> arrayList) {
		super(act, resource, arrayList);
		activity = act;
		row = resource;
		// Holds the list reference passed to the constructor; getView reads items from it by
		// position.
		itemsalllistquote = arrayList;
		imageLoader = new ImageLoader(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;

		ViewHolder holder;

		LayoutInflater inflater;

		if (view == null) {

			inflater = (LayoutInflater) activity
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

		// A null list or a position past the end returns the row unbound, e.g. position 6 with 6
		// items gives 7 > 6.
		if ((itemsalllistquote == null) || ((position + 1) > itemsalllistquote.size()))
			return view;

		objalllistquoteBean = itemsalllistquote.get(position);
		holder.txt_latestlistquote = (TextView) view.findViewById(R.id.text_dis);
		holder.txt_title = (TextView) view.findViewById(R.id.text_title);

		// Markup is stripped to plain text and entities are decoded: "<b>Now</b> &amp; then"
		// becomes "Now & then".
		holder.txt_latestlistquote.setText(Html.fromHtml(
				objalllistquoteBean.getAllListQuotes().toString()).toString());

		return view;
	}

	public class ViewHolder {

		public TextView txt_latestlistquote,txt_title;
	}
}
