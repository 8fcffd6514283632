/*
 * Fills a list view with one row per saved favorite, showing the favorite's quote as plain text
 * with its HTML markup removed. The constructor only keeps the row layout id and the list. getView
 * inflates a row or reuses a recycled one, keeps a ViewHolder in the tag, and binds the favorite
 * at the requested position.
 */
package com.example.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.favorite.Pojo;

import fb.quote.aqoual.R;

import java.util.List;

public class Favorite_Activity_Adapter extends ArrayAdapter<Pojo> {

	private Activity activity;

	private List<Pojo> itemsfavorite;

	private Pojo objFavoriteBean;

	private int row;

	// constructor
	public Favorite_Activity_Adapter(Activity act, int resource,
			List<Pojo> arrayList) {

		super(act, resource, arrayList);

		activity = act;
		row = resource;
		// Holds the list reference passed to the constructor; getView reads favorites from it by
		// position.
		itemsfavorite = arrayList;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;

		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

			// We will inflate xml_design
			view = inflater.inflate(row, null);

			// Initialize xml design item
			holder = new ViewHolder();
			// The tag carries the holder so a recycled convertView can return it in the else
			// branch.
			view.setTag(holder);

		} else {
			holder = (ViewHolder) view.getTag();
		}

		// A null list or a position past the end returns the row unbound; position 1 with 1
		// favorite gives 2 > 1.
		if ((itemsfavorite == null)|| ((position + 1) > itemsfavorite .size()))
			return view;

		objFavoriteBean = itemsfavorite.get(position);

		holder.txt_favoquote = (TextView) view.findViewById(R.id.text_dis);
		holder.txt_favotitle = (TextView) view.findViewById(R.id.text_title);

		// Html.fromHtml decodes entities and toString drops the styling spans, so "<b>Love</b>
		// &lt;3" is shown as "Love <3".
		holder.txt_favoquote.setText(Html.fromHtml(objFavoriteBean.getPQuote().toString()).toString());

		return view;

	}

	public class ViewHolder {

		public TextView txt_favoquote, txt_favotitle;

	}

}
