/*
 * Shows one quote at a time from three parallel string arrays passed in by the launching Intent
 * (ids, quote text, author names). It offers next and previous with wraparound, text zoom,
 * plain-text sharing and a favourite toggle stored through DatabaseHandler, and it also loads a
 * banner ad and a StartApp slider. currentPosition is the state all these controls share: the
 * arrows move it through changePreviewText, while share, the favourite toggle and FirstFav read it
 * to index the arrays. After each move FirstFav queries the database again, so the favourite icon
 * matches the quote now shown.
 */
package fb.quote.aqoual;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.favorite.DatabaseHandler;
import com.example.favorite.Pojo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;

import java.util.List;

public class All_Inflater_Activity extends Activity {

	/**
	 * Index of the quote on screen, used for all three parallel arrays.
	 */
	private int currentPosition = 0;
	/**
	 * Size passed to setTextSize, which treats it as scaled pixels; the zoom buttons keep it
	 * within 15 to 50, and each move resets it to 20.
	 */
	int textSize = 20;
	/**
	 * Static, so it is overwritten with the array length on every onCreate.
	 */
	private static int LAST_POSITION;
	ImageView imgprev, imgnext, imageView, imgadd, imgsubstract, imgshare,	imgback, imagfavorite;
	TextView txtmaintext;
	Animation anifadein;
	public DatabaseHandler db;
	String Quotee_Id, Quotee_Name, QuoteeAuthor_Name;
	private AdView mAdView;
	/**
	 * The same index refers to the same quote in all three arrays, so the launcher must supply all
	 * three extras with matching lengths; LAST_POSITION is taken only from the quote text array.
	 */
	String[] allArrayQuotes,allArrayQuotesid,allArrayQuotesAutho;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Android requires window features to be requested before content is set, so this must
		// precede setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		StartAppAd.init(this, getString(R.string.startapp_dev_id),  getString(R.string.startapp_app_id));
		setContentView(R.layout.alllist_inflater_activity);

		StartAppAd.showSlider(this);

		// Look up the AdView as a resource and load a request.
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		imgprev = (ImageView) findViewById(R.id.img_previous);
		imgnext = (ImageView) findViewById(R.id.img_next);
		imgadd 			= (ImageView) findViewById(R.id.img_zoomplus);
		imgsubstract 	= (ImageView) findViewById(R.id.img_zoomminus);
		imgshare 		= (ImageView) findViewById(R.id.img_share);
		imagfavorite 	= (ImageView) findViewById(R.id.img_favorite);

		txtmaintext = (TextView) findViewById(R.id.text_maintext);
		anifadein = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slidedown);
		txtmaintext.startAnimation(anifadein);
		txtmaintext.setGravity(Gravity.CENTER);
		txtmaintext.setPadding(10, 5, 10, 5);

		imgback = (ImageView) findViewById(R.id.img_headericon);

		imgback.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// DATABASE
		db = new DatabaseHandler(getApplicationContext());

		Intent i = getIntent();
		// Falls back to 0, the first quote, when the launcher sends no POSITION extra.
		currentPosition = i.getIntExtra("POSITION",0);
		allArrayQuotesid = i.getStringArrayExtra("QUOTESID");
		allArrayQuotes = i.getStringArrayExtra("QUOTES");
		allArrayQuotesAutho = i.getStringArrayExtra("QUOTESAUTHO");
		
		// Markup is shown and shared as plain text, here and in changePreviewText and share.
		String formattedString = Html.fromHtml(allArrayQuotes[currentPosition]).toString();
		// A quote "Be kind" by Ann displays as "Be kind", then a new line, then "-Ann".
		txtmaintext.setText(formattedString + "\n" + "-" +allArrayQuotesAutho[currentPosition]);


		// The last valid index: 15 quotes give 14.
		LAST_POSITION = allArrayQuotes.length-1;

		// Needs currentPosition and the id array set above, because it indexes allArrayQuotesid.
		FirstFav();

		imgnext.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// More button click get another string
				anifadein = AnimationUtils.loadAnimation(getApplicationContext(),	R.anim.slidedown);
				txtmaintext.startAnimation(anifadein);

				// Resets the displayed size and the textSize field, so the next zoom step starts
				// from what is shown.
				textSize = 20;
				txtmaintext.setTextSize(textSize);
				int positionToMoveTo = currentPosition + 1;
				// With LAST_POSITION 14, moving next from 14 goes to 0.
				if (currentPosition == LAST_POSITION)
					positionToMoveTo = 0;

				// Updates currentPosition before FirstFav runs, so the icon is looked up for the
				// new quote and not the old one.
				changePreviewText(positionToMoveTo);

				FirstFav();
			}

		});

		imgprev.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Prev button click get before string
				anifadein = AnimationUtils.loadAnimation(getApplicationContext(),	R.anim.slidedown);
				txtmaintext.startAnimation(anifadein);

				textSize = 20;
				txtmaintext.setTextSize(textSize);
				int positionToMoveTo = currentPosition - 1;
				// Moving back from 0 goes to LAST_POSITION, the last quote.
				if (positionToMoveTo < 0)
					positionToMoveTo = LAST_POSITION;

				changePreviewText(positionToMoveTo);

				FirstFav();
			}
		});

		imgadd.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The upper bound is 50; starting from the reset size of 20, it takes 30 taps to
				// reach it, and further taps change nothing.
				if (textSize < 50) {
					textSize = textSize + 1;
					txtmaintext.setTextSize(textSize);
				}

			}
		});

		imgsubstract.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The lower bound is 15, which is five taps below the reset size of 20.
				if (textSize > 15) {
					textSize = textSize - 1;
					txtmaintext.setTextSize(textSize);
				}
			}
		});

		imgshare.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				// Unlike the on-screen text, the shared text has no line break: "Be kind-Ann".
				sendIntent.putExtra(Intent.EXTRA_TEXT,
						Html.fromHtml(allArrayQuotes[currentPosition]).toString() + "-" + allArrayQuotesAutho[currentPosition]);
				sendIntent.setType("text/plain");
				startActivity(sendIntent);
			}
		});

		imagfavorite.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggles the favourite: with no stored row for this id the quote is added, and an
				// existing row is removed only if its id equals the current one.
				Quotee_Id = allArrayQuotesid[currentPosition];
				List<Pojo> pojolist =  db.getFavRow(Quotee_Id);
				if(pojolist.size() == 0){
					AddtoFav(currentPosition);
				}else{
					if(pojolist.get(0).getPId().equals(Quotee_Id))
					{
						RemoveFav(currentPosition);
					}
				}
			}
		});
	}

	// ADD ITEM TO DATABASE
	public void AddtoFav(int positon) 
	{
		// Also overwrites the Quotee_* fields, which keep the values of the last quote touched.
		Quotee_Id = allArrayQuotesid[positon];
		Quotee_Name = allArrayQuotes[positon];
		QuoteeAuthor_Name = allArrayQuotesAutho[positon];
		// The stored text is the raw array entry, so any markup is kept and not turned into plain
		// text.
		db.AddtoFavorite(new Pojo(Quotee_Id,Quotee_Name,QuoteeAuthor_Name));
		// AddIn Favorite Show Toast
		Toast.makeText(getApplicationContext(), "تمت الإضافة للمفظلة", Toast.LENGTH_SHORT).show();
		// Sets the icon directly rather than reading the database again; FirstFav re-reads the
		// database on the next move.
		imagfavorite.setImageResource(R.drawable.fav_hover);
	}

	// REMOVE ITEM FROM DATABASE
	public void RemoveFav(int pos) 
	{
		Quotee_Id = allArrayQuotesid[pos];
			// The Pojo carries only the id, which is all this removal passes to the database
			// handler.
			db.RemoveFav(new Pojo(Quotee_Id));
			// MSG
			Toast.makeText(getApplicationContext(), "تم الحذف من المفظلة",Toast.LENGTH_SHORT).show();
			imagfavorite.setImageResource(R.drawable.fav);
	}

	// SET FAVORITE ICON FROM DATABASE STATE
	public void FirstFav() 
	{
		String quoteId = allArrayQuotesid[currentPosition];
		List<Pojo> pojolist = db.getFavRow(quoteId);
		// If a row comes back with a different id, neither branch sets the icon, so it keeps the
		// image from the previous quote.
		if (pojolist.size() == 0) {
			imagfavorite.setImageResource(R.drawable.fav);
		} else {
			if (pojolist.get(0).getPId().equals(quoteId)) {
				imagfavorite.setImageResource(R.drawable.fav_hover);
			}

		}
	}

	/**
	 * Changes only the position and the text; the callers handle the animation, the text size
	 * reset and the favourite icon.
	 */
	public void changePreviewText(int position) {
		this.currentPosition = position;
		txtmaintext.setText(Html.fromHtml(allArrayQuotes[currentPosition]).toString() + "\n" + "-"+ allArrayQuotesAutho[currentPosition]);
		Log.d("Main", "Current position: " + currentPosition);
	}


}
