/*
 * Fills a list view with one row per author quote item, showing the quote as plain text with its
 * HTML markup removed. The constructor keeps the row layout id and the list. getView inflates a
 * row or reuses a recycled one, caches a ViewHolder in its tag, looks up both TextViews and sets
 * the quote on the description view.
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
import com.example.item.Item_AuthorQuoteList_Activity;

import fb.quote.aqoual.R;

import java.util.List;

public class AuthorQuoteList_Adapter extends ArrayAdapter<Item_AuthorQuoteList_Activity> {

	private Activity activity;

	private List<Item_AuthorQuoteList_Activity> itemsauthorlistquote;

	private Item_AuthorQuoteList_Activity objauthorlistquoteBean;

	private int row;

	public ImageLoader imageLoader;

	public AuthorQuoteList_Adapter(Activity act, int resource,
			List<Item_AuthorQuoteList_Activity> arrayList) {
		super(act, resource, arrayList);
		activity = act;
		row = resource;
		// Holds the list reference passed to the constructor; getView reads items from it by
		// position.
		itemsauthorlistquote = arrayList;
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
			view.setTag(holder);
		} else {
			// The cast expects every recycled row to carry the ViewHolder set when this adapter
			// inflated it.
			holder = (ViewHolder) view.getTag();
		}

		// A null list or a position past the end returns the row without binding, e.g. position 5
		// with 5 items gives 6 > 5.
		if ((itemsauthorlistquote == null) || ((position + 1) > itemsauthorlistquote.size()))
			return view;

		objauthorlistquoteBean = itemsauthorlistquote.get(position);
		holder.txt_authorlistquote = (TextView) view.findViewById(R.id.text_dis);
		holder.txt_title = (TextView) view.findViewById(R.id.text_title);

		// Converting through Html.fromHtml and back to a string keeps only the text: "<b>Hi</b>
		// &amp; bye" becomes "Hi & bye", and styling is dropped.
		holder.txt_authorlistquote.setText(Html.fromHtml(
				objauthorlistquoteBean.getAuthorListQuotes().toString()).toString());

		return view;
	}

	public class ViewHolder {

		public TextView txt_authorlistquote,txt_title;
	}
}
