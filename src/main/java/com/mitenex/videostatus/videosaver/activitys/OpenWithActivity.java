/*
 * Shows a single photo or video that another app hands over with a view intent, with share,
 * details and delete actions. onCreate turns the intent's URI into a filesystem path, checks that
 * the file exists outside the app's private data directory, and wraps it as one MediaItem in the
 * static mediaItems list. The pager adapter and the menu and button handlers all read that list,
 * indexed by the pager's current page; the delete dialog reads the static currentIndex instead.
 * Leaving the screen goes through an interstitial ad first, and getBannerAds tells the ad host
 * which banner size to place.
 */
package com.mitenex.videostatus.videosaver.activitys;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alexvasilkov.gestures.Settings;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.photos.video.galllery.R;
import com.mitenex.videostatus.videosaver.utils.AppApplication;
import com.zipoapps.ads.config.PHAdSize;

import ads.AdHelper;

import app.ads.manager.ActionHost;
import app.ads.manager.BannerAdConfig;

import base.BaseActivity;

import app.listeners.OpenWithPageListener;

import app.gallery.LockedMediaStore;

import model.MediaItem;

import tasks.DeleteTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class OpenWithActivity extends BaseActivity implements View.OnClickListener, ActionHost {

	/**
	 * Static, so the list outlives this instance; onCreate replaces it only for a view intent that
	 * carries data, and otherwise the previous contents stay.
	 */
	public static ArrayList<MediaItem> mediaItems = new ArrayList<>();
	public static int currentIndex = 0;

	public Toolbar toolbar;
	public ViewPager viewPager;
	public LinearLayout shareLayout;
	public LinearLayout infoLayout;
	public LinearLayout deleteLayout;
	public LinearLayout detailLayout;
	public LinearLayout bottomMenu;
	public TextView nameText, pathText, createdOnText, sizeText, okText;
	public ImagePagerAdapter pagerAdapter;
	/**
	 * Shared by every page's tap handler, so hiding the bars on one page keeps them hidden after a
	 * swipe.
	 */
	public boolean barsHidden;

	/**
	 * Blocks a second DeleteTask until the running one's callback clears it on the UI thread.
	 */
	public boolean deleteInProgress = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// setStatusBarColor exists only from API 21, hence the version guard.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.app_color));
		}

		setContentView(R.layout.activity_open_with);

		StackTraceElement[] stackTrace=Thread.currentThread().getStackTrace();
		for (int i=2;i<5;i++)
		{
			stackTrace[i].toString();

		}
		AppApplication.firebaseAnalytics.logEvent("openwith_act_oncreat",AppApplication.analyticsBundle);


		toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setDisplayShowTitleEnabled(false);

		viewPager = findViewById(R.id.viewPager);
		shareLayout = findViewById(R.id.llShare);
		infoLayout = findViewById(R.id.llInfo);
		deleteLayout = findViewById(R.id.llDelete);
		bottomMenu = findViewById(R.id.llBottomMenu);
		detailLayout = findViewById(R.id.llDetailView);
		nameText = findViewById(R.id.tvName);
		pathText = findViewById(R.id.tvPath);
		sizeText = findViewById(R.id.tvSize);
		createdOnText = findViewById(R.id.tvCreatedOn);
		okText = findViewById(R.id.tvOk);

		// Without a view action and a URI, no adapter is created here and the pager stays empty.
		if (Intent.ACTION_VIEW.equals(getIntent().getAction()) && getIntent().getData() != null) {
			mediaItems = new ArrayList<>();
			String filePath = null;
			Cursor cursor = null;

			Uri contentUri = getIntent().getData();

			String uriString = String.valueOf(contentUri);

			// A file manager's URI names the file by its path below the storage root, e.g.
			// content://<authority>/<root>/DCIM/a.jpg; one with no such path is asked for its data.
			if (uriString.contains("content://") && uriString.split("/", 5).length == 5
					&& (uriString.contains(".mp4") || uriString.contains(".jpg") || uriString.contains(".png"))) {
				String pathParts[] = uriString.split("/", 5);
				filePath = android.os.Environment.getExternalStorageDirectory() + "/" + pathParts[4];
				// Only encoded spaces are decoded; any other percent escape stays in the path and
				// the exists check below will fail for it.
				filePath = filePath.replace("%20", " ");
			} else if (uriString.contains("content://")){
                try {

                    // Providers that expose the legacy DATA column return the absolute path; any
                    // error or missing column leaves filePath null and nothing is shown.
                    String[] projection = { MediaStore.Images.Media.DATA };
                    cursor = getContentResolver().query(contentUri, projection, null, null, null);
                    if (cursor != null) {
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        filePath = cursor.getString(columnIndex);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else {

                filePath = uriString.replace("file://", "");
                filePath = filePath.replace("%20"," ");

            }
			if (filePath != null && !filePath.isEmpty()) {
				File file = new File(filePath);
				// Files under the app's own data directory are refused, so a view intent cannot
				// display the app's private files.
				if (file.exists() && !isInsideAppData(file)) {

					MediaItem item = new MediaItem();
					item.path = file.getAbsolutePath();
					item.name = file.getName();
					// Sizes are whole KB or MB by integer division: 3,500,000 bytes gives 3417 KB,
					// which is at least 1024, so "3 MB"; 900,000 bytes gives "878 KB".
					long size = file.length() / 1024;
					if (size >= 1024) {
						item.size = (size / 1024) + " MB";
					} else {
						item.size = size + " KB";
					}
					Date lastModified = new Date(file.lastModified());
					item.dateText = lastModified.toString();
					item.date = lastModified;
					mediaItems.add(item);
					pagerAdapter = new ImagePagerAdapter(this, mediaItems, null);
					if (viewPager != null) {
						viewPager.setAdapter(pagerAdapter);
						// ViewPager clamps the index to the item count, so with one item any
						// larger currentIndex lands on page 0.
						viewPager.setCurrentItem(currentIndex);
					}

				}
			}
		}
		viewPager.addOnPageChangeListener(new OpenWithPageListener(this));


		okText.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		infoLayout.setOnClickListener(this);
		deleteLayout.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.menu_options_open_with, menu);
		MenuItem item = menu.findItem(R.id.ic_nav_share);
		item.setIcon(R.mipmap.ic_share_new);
		Drawable drawable = item.getIcon();
		if (drawable != null) {
			// mutate gives this item its own drawable state, so the white tint does not spread to
			// other users of the same icon resource.
			drawable.mutate();
			drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();

		if(id==R.id.ic_nav_share)
		{
			try {

				// The pager position indexes the list; an empty list throws here and is answered
				// by the catches below.
				File file = new File(mediaItems.get(viewPager.getCurrentItem()).path);

				// Any name containing .mp4 is shared as video; everything else is sent as an
				// image.
				if (file.getName().contains(".mp4")) {
					try {
						Intent intent = new Intent(Intent.ACTION_SEND);
						intent.setType("video/*");

						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
							intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
						} else {
							intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
									OpenWithActivity.this, "com.mitenex.videostatus.videosaver.provider", file));
						}
						intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
						startActivity(Intent.createChooser(intent,
								getString(R.string.share_video_using)));
					}
					catch (ActivityNotFoundException e)
					{
						e.printStackTrace();
						Toast.makeText(OpenWithActivity.this,R.string.something_wrong,Toast.LENGTH_SHORT).show();
					}

				} else {

					try {

						Intent intent = new Intent(Intent.ACTION_SEND);
						intent.setType("image/*");
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
							intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
						} else {
							intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
									OpenWithActivity.this, "com.mitenex.videostatus.videosaver.provider", file));
						}
						intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
						startActivity(Intent.createChooser(intent,
								getString(R.string.share_video_using)));
					}
					catch (ActivityNotFoundException e)
					{
						e.printStackTrace();
						Toast.makeText(OpenWithActivity.this,R.string.something_wrong,Toast.LENGTH_SHORT).show();
					}
				}
			} catch (ArrayIndexOutOfBoundsException e)
			{
				e.printStackTrace();
				Toast.makeText(OpenWithActivity.this,R.string.something_wrong,Toast.LENGTH_SHORT).show();
			}
			catch (IndexOutOfBoundsException e)
			{
				e.printStackTrace();
				Toast.makeText(OpenWithActivity.this,R.string.something_wrong,Toast.LENGTH_SHORT).show();
			}
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (pagerAdapter != null) {
			// Because getItemPosition returns POSITION_NONE, this rebuilds every page and picks up
			// a list changed while the activity was paused.
			pagerAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

			case R.id.llShare:
				// The list is empty when the opened file was missing or rejected: nothing to send,
				// the same answer as the menu's share.
				if (mediaItems.size() <= viewPager.getCurrentItem()) {
					Toast.makeText(OpenWithActivity.this,R.string.something_wrong,Toast.LENGTH_SHORT).show();
					break;
				}
				File file = new File(mediaItems.get(viewPager.getCurrentItem()).path);

				if (file.getName().contains(".mp4")) {
					try {
						Intent intent = new Intent(Intent.ACTION_SEND);
						intent.setType("video/*");

						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
							intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
						} else {
							intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
									OpenWithActivity.this, "com.mitenex.videostatus.videosaver.provider", file));
						}
						intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
						startActivity(Intent.createChooser(intent,
								getString(R.string.share_video_using)));
					}
					catch (ActivityNotFoundException e)
					{
						e.printStackTrace();
						Toast.makeText(OpenWithActivity.this,R.string.something_wrong,Toast.LENGTH_SHORT).show();
					}

				} else {

					try {

						Intent intent = new Intent(Intent.ACTION_SEND);
						intent.setType("image/*");
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
							intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
						} else {
							intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
									OpenWithActivity.this, "com.mitenex.videostatus.videosaver.provider", file));
						}
						intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
						startActivity(Intent.createChooser(intent,
								getString(R.string.share_video_using)));
					}
					catch (ActivityNotFoundException e)
					{
						e.printStackTrace();
						Toast.makeText(OpenWithActivity.this,R.string.something_wrong,Toast.LENGTH_SHORT).show();
					}
				}
				break;

			// The details panel is animated away and hidden first, so it cannot stay open over a
			// file that is being deleted.
			case R.id.llDelete:
				slideDown(detailLayout);
				if (detailLayout.getVisibility() == View.VISIBLE) {
					detailLayout.setVisibility(View.GONE);
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(OpenWithActivity.this);
				builder.setTitle(R.string.delete);
				builder.setMessage(R.string.delete_question);
				builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int which) {

						// The dialog deletes the item at the static currentIndex, not at the
						// pager's current page.
						if (mediaItems != null && mediaItems.size() > currentIndex) {
							final ArrayList<MediaItem> selectedItems = new ArrayList<>();
							// DeleteTask receives a one-item selection plus the whole shared list;
							// the callback then checks that list and closes the screen once it is
							// empty.
							selectedItems.add(mediaItems.get(currentIndex));
							if (!deleteInProgress) {
								DeleteTask deleteTask = new DeleteTask(OpenWithActivity.this,
										new DeleteTask.DeleteCallback() {
											@Override
											public String onDeleted(String result) {
												if (pagerAdapter != null) {
													Toast.makeText(OpenWithActivity.this,
															R.string.file_deleted_successfully, Toast.LENGTH_SHORT).show();
													runOnUiThread(new Runnable() {
														@Override
														public void run() {
															pagerAdapter.notifyDataSetChanged();
															if (mediaItems.isEmpty()) {
																OpenWithActivity.this.finish();
															}
															deleteInProgress = false;
														}
													});
												}
												return null;
											}
										}, selectedItems, mediaItems);
								deleteTask.execute();
								// Set right after execute returns, so a second tap on "yes" in a
								// later dialog is ignored until the callback runs.
								deleteInProgress = true;
							}
						}
						dialogInterface.dismiss();
					}
				});
				builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int which) {
						dialogInterface.dismiss();
					}
				});
				builder.show();
				break;
			case R.id.tvOk:
				slideDown(detailLayout);
				if (detailLayout.getVisibility() == View.VISIBLE) {
					detailLayout.setVisibility(View.GONE);
				}
				// The OK label stays disabled until the info button opens the panel again.
				okText.setClickable(false);
				okText.setEnabled(false);
				break;
			case R.id.llInfo:
				// The labels are filled before the slide-up, so the panel never appears with the
				// previous file's details.
				fillDetails();
				slideUp(detailLayout);
				if (detailLayout.getVisibility() == View.VISIBLE) {
					okText.setClickable(true);
					okText.setEnabled(true);
				}
				break;
		}
	}

	private boolean isInsideAppData(File file) {
		try {
			// Canonical paths resolve symlinks and ".." parts before the compare, so a path that
			// only looks like it is outside the app's data directory is still caught.
			String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
			String path = file.getCanonicalPath();
			// The trailing separator keeps a sibling such as /data/user/0/pkg2 from matching
			// /data/user/0/pkg; if a path cannot be resolved, the file is treated as inside and
			// refused.
			return path.equals(dataDir) || path.startsWith(dataDir + File.separator);
		} catch (IOException e) {
			return true;
		}
	}

	public void slideDown(View view) {
		// fillAfter keeps the view at its moved position, so callers also set GONE to take it out
		// of layout; a view not yet laid out has height 0 and does not move.
		TranslateAnimation animation = new TranslateAnimation(0, 0, 0, view.getHeight());
		animation.setDuration(500);
		animation.setFillAfter(true);
		view.startAnimation(animation);
	}

	public void slideUp(View view) {
		// The view is made visible before the animation so it can be drawn while it slides from
		// one height below its place up to its place.
		view.setVisibility(View.VISIBLE);
		TranslateAnimation animation = new TranslateAnimation(0, 0, view.getHeight(), 0);
		animation.setDuration(500);
		animation.setFillAfter(true);
		view.startAnimation(animation);
	}

	public void fillDetails() {
		try {
			String nameLabel = getString(R.string.name) + " : " + mediaItems.get(viewPager.getCurrentItem()).name;
			String pathLabel = getString(R.string.path) + " : " + mediaItems.get(viewPager.getCurrentItem()).path;
			// Name, path and date are parsed as HTML; the size label is set as plain text.
			nameText.setText(Html.fromHtml(nameLabel));
			pathText.setText(Html.fromHtml(pathLabel));
			String date = mediaItems.get(viewPager.getCurrentItem()).dateText;
			final String createdOn = getString(R.string.last_modified_on);
			String dateLabel = createdOn + " : " + date;
			createdOnText.setText(Html.fromHtml(dateLabel));
			String size = mediaItems.get(viewPager.getCurrentItem()).size;
			String sizeLabel = getString(R.string.size) + " : " + size;
			sizeText.setText(sizeLabel);
		} catch (Exception e) {
		}
	}

	@Override
	public void onBackPressed() {
		// showInterstitial reports whether an ad was shown; if one was, back navigation waits for
		// one of the callbacks below.
		final boolean didShowAd = AdHelper.showInterstitial(this,
				new FullScreenContentCallback() {
					@Override
					public void onAdDismissedFullScreenContent() {
						// The isFinishing checks keep a callback that arrives late from running a
						// second back navigation.
						if (!isFinishing()) getOnBackPressedDispatcher().onBackPressed();
					}

					@Override
					public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
						if (!isFinishing()) OpenWithActivity.super.onBackPressed();
					}
				});

		// With no ad shown, back navigation runs right away.
		if (!didShowAd && !isFinishing()) getOnBackPressedDispatcher().onBackPressed();
	}

	@Override
	public List<BannerAdConfig> getBannerAds() {
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		// Ad width is in dp: 1080 px at density 2.75 gives 392.
		int adWidth = (int) (widthPixels / density);

		AdSize admobSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
				this,
				adWidth
		);
		PHAdSize size;
		// Sizes are compared by reference against AdMob's constants; a size that matches none of
		// them falls back to BANNER.
		if (admobSize == AdSize.MEDIUM_RECTANGLE)
			size = PHAdSize.MEDIUM_RECTANGLE;
		else if (admobSize == AdSize.FULL_BANNER)
			size = PHAdSize.FULL_BANNER;
		else if (admobSize == AdSize.LARGE_BANNER)
			size = PHAdSize.LARGE_BANNER;
		else if (admobSize == AdSize.LEADERBOARD)
			size = PHAdSize.LEADERBOARD;
		else if (admobSize == AdSize.WIDE_SKYSCRAPER)
			size = PHAdSize.WIDE_SKYSCRAPER;
		else if (admobSize == AdSize.FLUID)
			size = PHAdSize.FLUID;
		else size = PHAdSize.BANNER;

		return Collections.singletonList(new BannerAdConfig(R.id.banner_layout, size));
	}

	/**
	 * Builds a fresh page view for each position from the list it was given, which is the
	 * activity's static mediaItems.
	 */
	public class ImagePagerAdapter extends PagerAdapter {

		public Context context;
		public ArrayList<MediaItem> items;
		/**
		 * These fields are overwritten on each instantiateItem call, so they hold the views of the
		 * page built most recently.
		 */
		public ImageView playButton, thumbnailView;
		public RelativeLayout videoContainer;
		public GestureImageView gestureImage;

		/**
		 * The listener argument is not kept.
		 */
		public ImagePagerAdapter(Context context, ArrayList<MediaItem> items, OpenWithPageListener pagerListener) {
			this.context = context;
			this.items = items;
		}

		@Override
		public int getCount() {
			if (items != null && items.size() > 0) {
				return items.size();
			} else {
				return 0;
			}
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page is represented by its own root view, which instantiateItem returns as the
			// key.
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		// Forces every page to be recreated when the data set changes
		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			final View itemView = LayoutInflater.from(OpenWithActivity.this).inflate(R.layout.layout_pager_view, container, false);
			gestureImage = itemView.findViewById(R.id.imgDisplay);
			thumbnailView = itemView.findViewById(R.id.ivImage);
			videoContainer = itemView.findViewById(R.id.rlVideo);
			playButton = itemView.findViewById(R.id.ivPlay);

			File file = new File(items.get(position).path);
			int fileType = LockedMediaStore.getMediaKind(file);
			// Media kind 0 gets the zoomable, rotatable image view; any other kind gets a still
			// with the video controls.
			if (fileType == 0) {


				AppApplication.firebaseAnalytics.logEvent("openwith_Image_show",AppApplication.analyticsBundle);
				gestureImage.setVisibility(View.VISIBLE);
				thumbnailView.setVisibility(View.GONE);
				videoContainer.setVisibility(View.GONE);

				Settings controlSettings = gestureImage.getController().getSettings();
				// Double tap zooms to 3x, and pinch zoom can go up to 6x.
				controlSettings.setMaxZoom(6f);
				controlSettings.setDoubleTapZoom(3.0f);
				controlSettings.setPanEnabled(true);
				controlSettings.setZoomEnabled(true);
				controlSettings.setDoubleTapEnabled(true);
				controlSettings.setRotationEnabled(true);
				controlSettings.setRestrictRotation(true);
				Glide.with(context).load(items.get(position).path).into(gestureImage);

				gestureImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (barsHidden) {
							toolbar.setVisibility(View.VISIBLE);
							bottomMenu.setVisibility(View.VISIBLE);
							barsHidden = false;
						} else {
							bottomMenu.setVisibility(View.GONE);
							toolbar.setVisibility(View.GONE);
							barsHidden = true;
						}
					}
				});

			} else {

				gestureImage.setVisibility(View.GONE);
				thumbnailView.setVisibility(View.VISIBLE);
				videoContainer.setVisibility(View.VISIBLE);
				String videopath = items.get(position).path;
				// Glide decodes a still frame from the video file for the preview.
				Glide.with(context)
						.load(items.get(position).path)
						.into(thumbnailView);

				thumbnailView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (barsHidden) {
							toolbar.setVisibility(View.VISIBLE);
							bottomMenu.setVisibility(View.VISIBLE);
							barsHidden = false;
						} else {
							bottomMenu.setVisibility(View.GONE);
							toolbar.setVisibility(View.GONE);
							barsHidden = true;
						}
					}
				});
			}
			// Play opens VideoActivity with the file's path under the FILE_PATH extra; the
			// listener is attached for images as well, but their video container is hidden.
			playButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AppApplication.firebaseAnalytics.logEvent("openwith_videos_show_play",AppApplication.analyticsBundle);
					Intent intent = new Intent(OpenWithActivity.this, VideoActivity.class);
					intent.putExtra("FILE_PATH", items.get(position).path);
					startActivity(intent);
				}
			});

			// The view has to be added to the container here; destroyItem later removes that same
			// view by reference.
			container.addView(itemView);
			return itemView;
		}
	}
}
