/*
 * Plays back a finished video and lets the user share it, with several ad placements around the
 * player. onCreate sets up the player controls and chooses which ad container is visible from
 * connectivity and the promoted-app list. It also requests a native ad and an interstitial, and
 * reads the video path from the launching intent's extras. The replay button hands that path to
 * the VideoView, and the player's prepared, size-change and completion callbacks then drive the
 * loading spinner and the replay button. videoPath is the state shared by the player and every
 * share listener; each listener sends it as a stream in an ACTION_SEND intent, and the home button
 * restarts the splash screen in a cleared task.
 */
package com.ixlevex.slowmotionvideo.Activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.j_2;
import com.google.android.gms.ads.k_2;
import com.ixlevex.slowmotionvideo.R;
import com.ixlevex.slowmotionvideo.splash.MainsplshActivity;
import com.ixlevex.slowmotionvideo.splash.StartActivity;

import loader.AdLoader;
import loader.AdManager;
import loader.AdRequest;

import java.util.Random;

public class ShareActivity extends Activity {
    /**
     * Public and static, so it can be reached without this activity instance; each onCreate
     * reassigns it to the AdManager singleton and gives it a newly built loader.
     */
    public static AdManager adHelper;

    /**
     * Read from the "VideoPath" extra in onCreate; the replay listener plays it and every share
     * listener parses it into the EXTRA_STREAM Uri.
     */
    public String videoPath;
    private ImageView backButton, whatsappButton, facebookButton, instagramButton, shareMoreButton;
    ImageView replayButton;
    private ImageView homeButton;
    private ProgressBar pb_loading;
    public VideoView videoView;
    /**
     * This field and isFromMain are read from the intent extras, and in this class they are only
     * logged.
     */
    String position;
    String isFromMain;
    FrameLayout adPlaceholder;

    private Bundle extras;
    ImageView playButton, backdrop;
    private ImageView adAppIcon, adBanner, playIcon, pauseButton;
    private TextView adCallToInstall, adAppName;
    /**
     * Overlay shown while the interstitial loads; it is hidden by whichever comes first of the
     * 5-second timer, a loaded ad, or the 2-second delay after a load error.
     */
    RelativeLayout adProgressLayout;
    LinearLayout ic_ad, banner_layout;
    private RatingBar adStars;
    /**
     * Created and loaded in onCreate and destroyed in onDestroy; its listener shows the ad as soon
     * as it reports loaded.
     */
    InterstitialAd interstitialAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share2);

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(v -> finish());

        whatsappButton = findViewById(R.id.iv_whatsandroid);
        facebookButton = findViewById(R.id.iv_facebook);
        instagramButton = findViewById(R.id.iv_Insta);
        shareMoreButton = findViewById(R.id.iv_Share_More);
        homeButton = findViewById(R.id.home);

        // Installs a VM policy with no checks enabled in place of the default one, so the plain
        // path Uris sent by the share intents are not rejected by the file-Uri exposure check on
        // newer Android versions.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        adHelper = AdManager.getInstance();
        // The request is built with testMode and preferLocal set, and the loader built from it is
        // stored on the shared AdManager.
        AdLoader.AdLoaderBuilder configBuilder = new AdLoader.AdLoaderBuilder(this);
        AdRequest.AdRequestBuilder optionsBuilder = new AdRequest.AdRequestBuilder();
        optionsBuilder.testMode = true;
        AdRequest.AdRequestBuilder optionsBuilder1 = optionsBuilder.applyDefaults();
        optionsBuilder1.preferLocal = true;
        configBuilder.adRequest = optionsBuilder1.build();

        adHelper.setAdLoader(configBuilder.build());
        playButton = findViewById(R.id.ic_play);
        ic_ad = findViewById(R.id.llAd);
        banner_layout = findViewById(R.id.banner_layout);
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        replayButton = findViewById(R.id.imageView3);
        replayButton.setOnClickListener(new ReplayClickListener());
        pb_loading = findViewById(R.id.progressBar);
        backdrop = findViewById(R.id.backdrop);
        pauseButton = findViewById(R.id.pause);
        playIcon = findViewById(R.id.play);

        // Toggles playback; the overlay play button is visible exactly while the video is paused
        // through this control.
        playButton.setOnClickListener(view -> {
            if (ShareActivity.this.videoView.isPlaying()) {
                ShareActivity.this.videoView.pause();
                ShareActivity.this.playButton.setVisibility(View.VISIBLE);
            } else {
                ShareActivity.this.videoView.start();
                ShareActivity.this.playButton.setVisibility(View.GONE);
            }

        });
        videoView = findViewById(R.id.videoView);

        // Tapping the video itself only pauses it and shows the play button; resuming goes through
        // the play button.
        videoView.setOnClickListener(view -> {
            ShareActivity.this.videoView.pause();
            ShareActivity.this.playButton.setVisibility(View.VISIBLE);

        });

        // Playback starts as soon as the player is prepared. The spinner shown by the replay
        // listener is hidden only when a video size is reported, and that callback starts playback
        // again.
        videoView.setOnPreparedListener(mediaPlayer -> {
            mediaPlayer.start();
            mediaPlayer.setOnVideoSizeChangedListener((mediaPlayer1, width, height) -> {
                Log.e("Constraints", "Changed");
                mediaPlayer1.start();

                ShareActivity.this.pb_loading.setVisibility(View.GONE);
            });
        });

        // When playback ends the replay button comes back, and tapping it reloads the same path.
        videoView.setOnCompletionListener(mediaPlayer1 -> ShareActivity.this.replayButton.setVisibility(View.VISIBLE));

        // Three ad containers share this area: ic_ad (promoted app), banner_layout and
        // adPlaceholder (native ad). With a network, the promoted app is shown, or the banner if
        // the list is empty. Without one, only the banner is shown.
        if (isNetworkAvailable()) {
            banner_layout.setVisibility(View.GONE);
            ic_ad.setVisibility(View.VISIBLE);
            adAppIcon = findViewById(R.id.ad_app_icon);
            adStars = findViewById(R.id.ad_stars);
            adBanner = findViewById(R.id.ad_banner);
            adCallToInstall = findViewById(R.id.ad_call_to_install);
            adAppName = findViewById(R.id.ad_appname);


            Random r = new Random();
            // The index is 0, 1 or 2, and never past the list's end. The click listener below
            // captures it, so the store link it opens belongs to the same entry whose icon, banner
            // and name are shown.
            final int index = r.nextInt(Math.max(1, Math.min(3, StartActivity.adAppList.size())));
            // The index is drawn before this check, and Math.max keeps the bound at least 1 so
            // nextInt never gets 0, which would throw. Worked: size 5 gives bound 3 (index 0 to
            // 2), size 2 gives bound 2, size 0 gives bound 1, and then the index goes unused.
            if (StartActivity.adAppList.isEmpty()) {
                ic_ad.setVisibility(View.GONE);
                banner_layout.setVisibility(View.VISIBLE);
            } else {
                aw.c_2.a(this).d().a(StartActivity.adAppList.get(index).iconUrl).a(((bs.f_2) new bs.f_2().e()).c()).a(adAppIcon);
                aw.c_2.a(this).d().a(StartActivity.adAppList.get(index).bannerUrl).a(adBanner);
                adAppName.setText(StartActivity.adAppList.get(index).appName);
                adStars.setRating(4f);
                // If no activity can handle the ACTION_VIEW Uri, the exception is caught and a
                // toast is shown instead of crashing.
                adCallToInstall.setOnClickListener(view -> {
                    Uri uri = Uri.parse(StartActivity.adAppList.get(index).appLink);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        ShareActivity.this.startActivity(intent);

                    } catch (android.content.ActivityNotFoundException e) {
                        Toast.makeText(ShareActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }

                });
            }
        } else {
            banner_layout.setVisibility(View.VISIBLE);
            ic_ad.setVisibility(View.GONE);

        }

        // The native ad request uses the ad unit id from resources. Its callback fills a
        // UnifiedNativeAdView and replaces the promoted-app and banner containers with it.
        com.google.android.gms.ads.c_2.a_2 builder1 = new com.google.android.gms.ads.c_2.a_2(this, getString(R.string.ADMOB_AD_UNIT_ID));
        builder1.a(new j_2.a_2() {
            @Override
            public void a(j_2 nativeAd) {
                // Connectivity is checked again at the moment the ad is delivered. If offline
                // then, the layout chosen earlier in onCreate stays as it is.
                if (isNetworkAvailable()) {
                    adPlaceholder.setVisibility(View.VISIBLE);

                    ic_ad.setVisibility(View.GONE);
                    banner_layout.setVisibility(View.GONE);
                    // Inflated with no parent because it is attached to adPlaceholder only after
                    // every asset has been bound.
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_content1, null);

                    com.google.android.gms.ads.j_2 mediaContent = nativeAd.j();
                    mediaContent.a(new com.google.android.gms.ads.j_2.a_2() {
                        @Override
                        public void c() {
                            super.c();
                        }
                    });
                    MediaView mediaView = adView.findViewById(R.id.ad_media);
                    ImageView mainImageView = adView.findViewById(R.id.ad_image);
                    // The flag from mediaContent.b() picks which view shows the ad's main content:
                    // the MediaView when true, otherwise the ImageView with the first drawable
                    // from nativeAd.b(). The view not used is hidden.
                    if (mediaContent.b()) {
                        adView.setMediaView(mediaView);
                        mainImageView.setVisibility(View.GONE);
                    } else {
                        adView.setImageView(mainImageView);
                        mediaView.setVisibility(View.GONE);
                        mainImageView.setImageDrawable(nativeAd.b().get(0).a());
                    }


                    // Every asset view is registered on the ad view before setNativeAd is called
                    // at the end of this block.
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                    adView.setPriceView(adView.findViewById(R.id.ad_price));
                    adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                    adView.setStoreView(adView.findViewById(R.id.ad_store));
                    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                    ((TextView) adView.getHeadlineView()).setText(nativeAd.a());
                    ((TextView) adView.getBodyView()).setText(nativeAd.c());
                    ((Button) adView.getCallToActionView()).setText(nativeAd.e());
                    // Optional assets that come back null are hidden. Icon, price and store use
                    // GONE and collapse their space, while star rating and advertiser use
                    // INVISIBLE and keep theirs.
                    if (nativeAd.d() == null) {
                        adView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.d().a());

                        adView.getIconView().setVisibility(View.VISIBLE);
                    }
                    if (nativeAd.i() == null) {
                        adView.getPriceView().setVisibility(View.GONE);
                    } else {
                        adView.getPriceView().setVisibility(View.VISIBLE);

                        ((TextView) adView.getPriceView()).setText(nativeAd.i());
                    }
                    if (nativeAd.h() == null) {
                        adView.getStoreView().setVisibility(View.GONE);
                    } else {
                        adView.getStoreView().setVisibility(View.VISIBLE);

                        ((TextView) adView.getStoreView()).setText(nativeAd.h());
                    }
                    if (nativeAd.g() == null) {
                        adView.getStarRatingView().setVisibility(View.INVISIBLE);
                    } else {
                        ((RatingBar) adView.getStarRatingView())
                                .setRating(nativeAd.g().floatValue());
                        adView.getStarRatingView().setVisibility(View.VISIBLE);
                    }
                    if (nativeAd.f() == null) {
                        adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView) adView.getAdvertiserView()).setText(nativeAd.f());
                        adView.getAdvertiserView().setVisibility(View.VISIBLE);
                    }

                    adView.setNativeAd(nativeAd);

                    // Clearing first keeps a single ad view in the placeholder if this callback
                    // runs more than once.
                    adPlaceholder.removeAllViews();
                    adPlaceholder.addView(adView);


                }
            }
        });

        // The video options come from an unmodified builder and are attached to the ad options
        // passed to the request builder.
        k_2.a_2 videoOptionsBuilder = new k_2.a_2();
        k_2 videoOptions = new k_2(videoOptionsBuilder, (byte) 0);
        com.google.android.gms.ads.formats.c_2.a_2 adOptionsBuilder = new com.google.android.gms.ads.formats.c_2.a_2();
        adOptionsBuilder.d = videoOptions;
        builder1.a(adOptionsBuilder.a());
        // The error callback is empty, so a failed native load leaves whichever container onCreate
        // chose.
        builder1.a(new b_2() {
            @Override
            public void a(int errorCode) {

            }
        }).a().a(new com.google.android.gms.ads.d_2.a_2().a());


        // The launching intent must carry extras with a "VideoPath" string; "position" and
        // "isfrommain" are read as well but only logged.
        extras = getIntent().getExtras();
        this.videoPath = extras.getString("VideoPath");
        Log.e("videoPath", videoPath);
        this.position = extras.getString("position");

        this.isFromMain = extras.getString("isfrommain");
        Log.e("", "POS" + position);
        Log.e("", "Get_Screen" + this.isFromMain);

        adProgressLayout = findViewById(R.id.ll_Ad_Progress);
        adProgressLayout.setVisibility(View.VISIBLE);
        // Upper bound on the overlay: it hides after 5 seconds even if the interstitial has
        // neither loaded nor failed.
        new Handler().postDelayed(() -> adProgressLayout.setVisibility(View.GONE), 5000);
        // The interstitial placement id comes from resources; the listener below handles only
        // errors and loads.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
                // On error the overlay stays up for 2 more seconds, unless the earlier 5-second
                // timer hides it first.
                new Handler().postDelayed(() -> adProgressLayout.setVisibility(View.GONE), 2000);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shown only after isAdLoaded confirms the ad is ready, and the overlay is hidden
                // just before it appears.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    adProgressLayout.setVisibility(View.GONE);

                    interstitialAd.show();

                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Loading starts right away, so the interstitial may appear while the user is still on
        // this screen's first frames.
        interstitialAd.loadAd();

        // Each share and home listener gets this activity, which the three package-bound share
        // listeners use for their failure toasts.
        this.homeButton.setOnClickListener(new ShareActivity.HomeClickListener(this));
        this.whatsappButton.setOnClickListener(new ShareActivity.WhatsAppShareListener(this));
        this.facebookButton.setOnClickListener(new ShareActivity.FacebookShareListener(this));
        this.instagramButton.setOnClickListener(new ShareActivity.InstagramShareListener(this));
        this.shareMoreButton.setOnClickListener(new ShareActivity.ShareClickListener(this));
    }


    /**
     * Playback is restarted whenever the activity returns to the foreground and paused when it
     * leaves; the play button is hidden with it, as it is while the video plays.
     */
    public void onResume() {
        this.videoView.start();
        this.playButton.setVisibility(View.GONE);
        super.onResume();
    }

    public void onPause() {
        this.videoView.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the interstitial created in onCreate.
        interstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * Defers to the default behaviour, which finishes the activity just as the back arrow does.
     */
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Returns true when an active network exists and is connected or connecting; with no active
     * network it returns false. onCreate calls it, and the native ad callback calls it again on
     * delivery.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Handing the path to the VideoView here is what leads to the prepared callback, which starts
     * playback. Before this step the backdrop covers the player, and the spinner stays up until a
     * video size is reported.
     */
    final class ReplayClickListener implements View.OnClickListener {
        ReplayClickListener() {
        }

        public final void onClick(View v) {

            videoView.isPlaying();
            videoView.setVisibility(View.VISIBLE);
            pb_loading.setVisibility(View.VISIBLE);
            backdrop.setVisibility(View.GONE);
            ShareActivity.this.replayButton.setVisibility(View.GONE);
            videoView.setVideoPath(videoPath);
        }
    }

    final class ShareClickListener implements View.OnClickListener {
        final ShareActivity activity;

        ShareClickListener(ShareActivity activity) {
            this.activity = activity;
        }

        public final void onClick(View v) {
            try {
                Uri u = Uri.parse(videoPath);
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("video/*");
                // The shared text combines the app name with a store listing URL built from this
                // app's package name.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " Created By : https://play.google.com/store/apps/details?id=" + ShareActivity.this.getApplicationContext().getPackageName() + "&hl=en");
                sharingIntent.putExtra(Intent.EXTRA_STREAM, u);
                ShareActivity.this.startActivity(Intent.createChooser(sharingIntent, "Share Mute Video"));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Limits the send to one package through setPackage but still wraps it in a chooser. Any
     * exception while starting is reported with a toast.
     */
    final class InstagramShareListener implements View.OnClickListener {
        final ShareActivity activity;

        InstagramShareListener(ShareActivity activity) {
            this.activity = activity;
        }

        public final void onClick(View v) {
            try {
                Uri uri = Uri.parse(videoPath);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setPackage("com.instagram.android");
                shareIntent.setType("video/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " Created By : https://play.google.com/store/apps/details?id=" + ShareActivity.this.getApplicationContext().getPackageName() + "&hl=en");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                ShareActivity.this.startActivity(Intent.createChooser(shareIntent, "Share Mute Video"));
            } catch (Exception ignored) {
                Toast.makeText(activity, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Same flow as the Instagram listener, bound to a different package, with its own failure
     * toast.
     */
    final class FacebookShareListener implements View.OnClickListener {
        final ShareActivity activity;

        FacebookShareListener(ShareActivity activity) {
            this.activity = activity;
        }

        public final void onClick(View v) {
            try {
                Uri uri = Uri.parse(videoPath);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setPackage("com.facebook.katana");
                shareIntent.setType("video/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " Created By : https://play.google.com/store/apps/details?id=" + ShareActivity.this.getApplicationContext().getPackageName() + "&hl=en");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                ShareActivity.this.startActivity(Intent.createChooser(shareIntent, "Share Mute Video"));
            } catch (Exception ignored) {
                Toast.makeText(activity, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Unlike the other two package-bound listeners, this one starts the intent directly with no
     * chooser. If the target package is not installed, the resulting ActivityNotFoundException is
     * caught and a toast is shown.
     */
    final class WhatsAppShareListener implements View.OnClickListener {
        final ShareActivity activity;

        WhatsAppShareListener(ShareActivity activity) {
            this.activity = activity;
        }

        public final void onClick(View v) {
            try {
                Uri u = Uri.parse(videoPath);
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setPackage("com.whatsapp");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " Created By : https://play.google.com/store/apps/details?id=" + ShareActivity.this.getApplicationContext().getPackageName() + "&hl=en");
                sharingIntent.setType("video/*");
                sharingIntent.putExtra(Intent.EXTRA_STREAM, u);
                ShareActivity.this.startActivity(sharingIntent);
            } catch (Exception ignored) {
                Toast.makeText(activity, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Goes back to the splash activity as the root of a new, cleared task, so no earlier screens
     * stay on the back stack, and then finishes this activity.
     */
    final class HomeClickListener implements View.OnClickListener {
        final ShareActivity activity;

        HomeClickListener(ShareActivity activity) {
            this.activity = activity;
        }

        public final void onClick(View v) {
            Intent i = new Intent(ShareActivity.this, MainsplshActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ShareActivity.this.startActivity(i);
            ShareActivity.this.finish();
        }
    }
}
