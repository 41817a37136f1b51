/*
 * Checks ActivityBannerLoader, FragmentBannerLoader and InterstitialShower against an AdManager
 * whose banner source and interstitial flow the test sets directly. containers builds a layout
 * with one empty and one already filled container, and replaces bannerSource with a lambda that
 * records every requested size. slots pairs those containers with sizes and adds a third id that
 * exists in no layout. run drives the loaders' suspending methods to completion on the test
 * thread. JUnit creates a new instance for every test, so activity, manager and asked never carry
 * state between tests.
 */
package app.ads.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.zipoapps.ads.config.PHAdSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import billing.AdResult;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

/**
 * The banner loaders (activity and fragment) and the interstitial shower against the ad manager.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellAdManagerTest {
    /**
     * Built through setup so the activity is resumed and its fragment manager can commit fragments
     * immediately.
     */
    final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    final AdManager manager = new AdManager();
    /**
     * Holds the sizes requested from bannerSource, in call order, so assertions can tell which
     * slots asked for a banner.
     */
    final List<PHAdSize> asked = new ArrayList<>();

    /**
     * Passes the continuation that runBlocking supplies to a suspend function reference such as
     * loader::loadBanners, and blocks until that function returns.
     */
    static void run(Function1<kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> block) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> block.invoke(continuation));
    }

    /** An empty and a filled container in a layout; the ad manager hands out new banner views. */
    FrameLayout[] containers() {
        LinearLayout root = new LinearLayout(activity);
        FrameLayout empty = new FrameLayout(activity), filled = new FrameLayout(activity);
        empty.setId(View.generateViewId());
        filled.setId(View.generateViewId());
        filled.addView(new View(activity));
        root.addView(empty);
        root.addView(filled);
        // Must be set before any loader runs. Each call returns a new View, so an added banner
        // shows up as a child count of 1 in its container.
        manager.bannerSource = size -> {
            asked.add(size);
            return new View(activity);
        };
        return new FrameLayout[]{empty, filled};
    }

    List<BannerAdConfig> slots(FrameLayout[] containers) {
        // The third slot uses a freshly generated id that no view carries, so the loaders must
        // skip a container they cannot find.
        return Arrays.asList(new BannerAdConfig(containers[0].getId(), PHAdSize.LARGE_BANNER),
                new BannerAdConfig(containers[1].getId(), PHAdSize.BANNER), new BannerAdConfig(View.generateViewId(), PHAdSize.BANNER));
    }

    @Test
    public void activityLoaderFillsOnlyEmptyContainers() throws Exception {
        FrameLayout[] containers = containers();
        // The containers' parent is the LinearLayout built in containers(); making it the content
        // view lets findViewById reach both containers.
        activity.setContentView((View) containers[0].getParent());
        ActivityBannerLoader loader = new ActivityBannerLoader(slots(containers), activity, manager);
        // Running twice shows that the loader skips filled containers. The first run fills the
        // empty container, so the second run requests nothing, and asked holds LARGE_BANNER
        // exactly once.
        run(loader::loadBanners);
        run(loader::loadBanners);
        assertEquals(1, containers[0].getChildCount());
        assertEquals(1, containers[1].getChildCount());
        assertEquals(Arrays.asList(PHAdSize.LARGE_BANNER), asked);
    }

    /**
     * Returns whatever layout the test assigns to layout; if that is left null, the fragment has
     * no view.
     */
    public static class Host extends Fragment {
        public View layout;

        @Override
        public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup parent, android.os.Bundle state) {
            return layout;
        }
    }

    @Test
    public void fragmentLoaderFillsOnlyEmptyContainersOfItsView() throws Exception {
        FrameLayout[] containers = containers();
        Host withoutView = new Host(), host = new Host();
        host.layout = (View) containers[0].getParent();
        // commitNow creates the fragment's view immediately, so host's view is the test layout
        // before the loader runs.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        // withoutView was never added to the activity and has no view, so this loader finds no
        // containers and adds nothing.
        run(new FragmentBannerLoader(slots(containers), withoutView, manager)::loadBanners);
        assertEquals(0, containers[0].getChildCount());
        run(new FragmentBannerLoader(slots(containers), host, manager)::loadBanners);
        assertEquals(1, containers[0].getChildCount());
        assertEquals(1, containers[1].getChildCount());
    }

    @Test
    public void interstitialShowerShowsTheLoadedAdWithTheCallback() throws Exception {
        Activity[] shownIn = {null};
        InterstitialAd ad = new InterstitialAd() {
            @Override
            public void show(Activity where) {
                shownIn[0] = where;
            }
        };
        // With a success already in interstitialAdFlow, the shower shows this ad without waiting
        // for a load.
        manager.interstitialAdFlow.setValue(new AdResult.AdLoadSuccess<>(ad));
        FullScreenContentCallback callback = new FullScreenContentCallback() {
        };
        run(new InterstitialShower(manager, callback, false, activity)::show);
        assertSame(activity, shownIn[0]);
        // The shower attaches the given callback to the ad, which is how the caller hears about
        // the ad's later events.
        assertSame(callback, ad.getFullScreenContentCallback());
    }

    @Test
    public void interstitialShowerReportsALoadFailureAsAFailureToShow() throws Exception {
        AdError[] error = {null};
        FullScreenContentCallback callback = new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                error[0] = adError;
            }
        };
        // Nothing has been put in interstitialAdFlow yet, and the shower reports this as a failure
        // to show with code -1 and the message "No ad network".
        run(new InterstitialShower(manager, callback, false, activity)::show);
        assertEquals(-1, error[0].getCode());
        assertEquals("No ad network", error[0].getMessage());

        // A load failure with a null error reaches the callback as a failure to show with an empty
        // message.
        manager.interstitialAdFlow.setValue(new AdResult.AdLoadFailure(null));
        run(new InterstitialShower(manager, callback, false, activity)::show);
        assertEquals("", error[0].getMessage());
    }
}
