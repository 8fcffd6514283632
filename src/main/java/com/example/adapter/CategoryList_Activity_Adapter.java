/*
 * Fills a list view with one row per category item, showing the category name and an image handed
 * to ImageLoader with a path joined to Constant.SERVER_IMAGE_UPFOLDER. The constructor keeps the
 * row layout id and the list, and creates one ImageLoader for the activity. getView inflates a new
 * row or reuses a recycled one, keeps a ViewHolder in the view's tag, and binds the item at the
 * requested position.
 */
package com.example.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.imageloader.ImageLoader;
import com.example.item.Item_CategoryList_Activity;
import com.example.util.Constant;

import fb.quote.aqoual.R;

import java.util.List;

public class CategoryList_Activity_Adapter extends ArrayAdapter<Item_CategoryList_Activity> {

	private Activity activity;

	private List<Item_CategoryList_Activity> itemscategorylist;

	/**
	 * Holds the item bound by the latest getView call; each call replaces it.
	 */
	private Item_CategoryList_Activity objcategorylistBean;

	private int row;

	public ImageLoader imageLoader;

	public CategoryList_Activity_Adapter(Activity act, int resource,
			List<Item_CategoryList_Activity> arrayOfcategorylist) {
		super(act, resource, arrayOfcategorylist);
		activity = act;
		row = resource;
		// Holds the list reference passed to the constructor; items are read from it by position.
		itemscategorylist = arrayOfcategorylist;
		imageLoader = new ImageLoader(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;
		ViewHolder holder;

		if (view == null) {

			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			// Inflated with a null root, so the row is not attached here; the list view attaches
			// it.
			view = inflater.inflate(row, null);

			holder = new ViewHolder();
			// The tag carries the holder so a recycled convertView can return it in the else
			// branch.
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// Guards against a null list and positions past the end: position 2 with 2 items gives 3 >
		// 2, so the row comes back unbound.
		if ((itemscategorylist == null) || ((position + 1) > itemscategorylist.size()))
			return view;

		objcategorylistBean = itemscategorylist.get(position);
		holder.imgv_categoryrimage = (ImageView) view
				.findViewById(R.id.img_special_item);
		holder.txt_categoryname = (TextView) view
				.findViewById(R.id.text_special_item);

		// The item's image path is appended to Constant.SERVER_IMAGE_UPFOLDER; it must be
		// relative and non-null, since a null path throws here.
		imageLoader.DisplayImage(Constant.SERVER_IMAGE_UPFOLDER
				+ objcategorylistBean.getCategoryImageUrl().toString(),
				holder.imgv_categoryrimage);

		holder.txt_categoryname.setText(objcategorylistBean
				.getCategoryName().toString());

		return view;
	}

	public class ViewHolder {

		public ImageView imgv_categoryrimage;
		public TextView txt_categoryname;
	}
}
