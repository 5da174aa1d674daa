/*
 * A callback run without arguments for MainActivity's banner slot, with its behaviour picked by
 * kind. Kind 1 makes invoke return a new ActivityCallback for the activity. Every other kind, the
 * default included, does the same move. When binding.adRoot is on screen, it empties
 * binding.adFrame, detaches activity.adView from whatever ViewGroup holds it and adds it to
 * adFrame. The move is skipped when binding or adRoot is null, adRoot is not shown or adView is
 * null. Any throwable is logged under "TryCatch", and those kinds return Unit.
 */
package app.main;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ActivityCallback;

import com.example.safevpn.common.activities.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import databinding.ActivityMainBinding;

/**
 * invoke is declared to return Object because kind 1 yields an ActivityCallback while every other
 * kind yields Unit, so callers must not assume Unit.
 */
public final class BannerLoadedCallback implements Function0 {
    /**
     * Fixed at construction and read on each invoke. Only 1 behaves differently; any other int,
     * negative ones too, runs the banner move.
     */
    public final int kind;
    /**
     * Its binding, adRoot, adFrame and adView are read again on every invoke, so the move always
     * uses the activity's current views.
     */
    public final MainActivity activity;

    public BannerLoadedCallback(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The one Unit instance that every moving branch returns, whether it moved the banner, did
        // nothing or caught an error.
        Unit unit = Unit.INSTANCE;

        MainActivity activity = this.activity;
        // Set only when the banner's parent is a ViewGroup. For any other ViewParent it stays null
        // and no removal is tried.
        ViewGroup viewGroup = null;
        // Example: kind 1 returns an ActivityCallback at once, while kind 0, 2 to 8 or 42 run the
        // move and return Unit.
        switch (kind) {
            case 0:
                try {
                    // A null binding skips the whole move, so no view is touched.
                    ActivityMainBinding mainBinding = activity.binding;
                    if (mainBinding != null) {
                        ConstraintLayout adRoot = mainBinding.adRoot;
                        // isShown is true only when adRoot and each of its ancestors are visible,
                        // so a hidden slot keeps its old contents.
                        if (adRoot != null && adRoot.isShown()) {
                            ActivityMainBinding binding = activity.binding;
                            if (binding != null) {
                                FrameLayout adFrame = binding.adFrame;
                                // Clearing first drops any earlier child from the frame. This runs
                                // even when adView turns out to be null, which leaves the frame
                                // empty.
                                adFrame.removeAllViews();
                            }

                            // The banner the activity holds; when it is null, nothing is added to
                            // the cleared frame.
                            View view = activity.adView;
                            if (view != null) {
                                // A view may have only one parent, so the banner must be detached
                                // before addView, or addView throws and the catch below logs it.
                                // If the banner already sat in adFrame, removeAllViews has
                                // detached it, getParent is null and the removal is skipped.
                                ViewParent parent = view.getParent();
                                if (parent != null) {
                                    if (parent instanceof ViewGroup) {
                                        viewGroup = (ViewGroup) parent;
                                    }
                                    if (viewGroup != null) {
                                        viewGroup.removeView(view);
                                    }
                                }
                                // Read again just before adding; if it is null, the banner ends up
                                // detached from every parent.
                                ActivityMainBinding currentBinding = activity.binding;
                                if (currentBinding != null) {
                                    // The frame was emptied above, so the banner becomes its only
                                    // child.
                                    currentBinding.adFrame.addView(view);
                                }
                            }
                        }
                    }

                } catch (Throwable th) {
                    // getLocalizedMessage may be null, and then nothing is logged at all.
                    String localizedMessage = th.getLocalizedMessage();
                    if (localizedMessage != null) {
                        Log.d("TryCatch", localizedMessage);
                    }
                }
                // Unit comes back whether the move ran, was skipped or failed.
                return unit;
            case 1:
                // The only branch that does no view work here and returns something other than
                // Unit. Each call creates a new ActivityCallback.
                return new ActivityCallback(activity);
            case 2:
                // Same ad-view move as case 0; cases 2 to 8 and the default are copies, so a
                // change must be made in each of them.
                // Errors here are logged and swallowed, so the caller always gets Unit back.
                try {
                    ActivityMainBinding mainBinding = activity.binding;
                    if (mainBinding != null) {
                        ConstraintLayout adRoot = mainBinding.adRoot;
                        if (adRoot != null && adRoot.isShown()) {
                            ActivityMainBinding binding = activity.binding;
                            if (binding != null) {
                                FrameLayout adFrame = binding.adFrame;
                                adFrame.removeAllViews();
                            }

                            View view = activity.adView;
                            if (view != null) {
                                ViewParent parent = view.getParent();
                                if (parent != null) {
                                    if (parent instanceof ViewGroup) {
                                        viewGroup = (ViewGroup) parent;
                                    }
                                    if (viewGroup != null) {
                                        viewGroup.removeView(view);
                                    }
                                }
                                ActivityMainBinding currentBinding = activity.binding;
                                if (currentBinding != null) {
                                    currentBinding.adFrame.addView(view);
                                }
                            }
                        }
                    }

                } catch (Throwable th) {
                    String localizedMessage = th.getLocalizedMessage();
                    if (localizedMessage != null) {
                        Log.d("TryCatch", localizedMessage);
                    }
                }
                return unit;
            // Example: the banner sits in another frame F and adRoot is shown. adFrame is emptied,
            // F.removeView removes the banner, then adFrame.addView adds it, so F loses it.
            case 3:
                try {
                    ActivityMainBinding mainBinding = activity.binding;
                    if (mainBinding != null) {
                        ConstraintLayout adRoot = mainBinding.adRoot;
                        if (adRoot != null && adRoot.isShown()) {
                            ActivityMainBinding binding = activity.binding;
                            if (binding != null) {
                                FrameLayout adFrame = binding.adFrame;
                                adFrame.removeAllViews();
                            }

                            // Read once; the same reference is detached and then added below.
                            View view = activity.adView;
                            if (view != null) {
                                ViewParent parent = view.getParent();
                                if (parent != null) {
                                    if (parent instanceof ViewGroup) {
                                        viewGroup = (ViewGroup) parent;
                                    }
                                    if (viewGroup != null) {
                                        viewGroup.removeView(view);
                                    }
                                }
                                ActivityMainBinding currentBinding = activity.binding;
                                if (currentBinding != null) {
                                    currentBinding.adFrame.addView(view);
                                }
                            }
                        }
                    }

                } catch (Throwable th) {
                    String localizedMessage = th.getLocalizedMessage();
                    if (localizedMessage != null) {
                        Log.d("TryCatch", localizedMessage);
                    }
                }
                return unit;
            // Example: adRoot is shown but adView is null, so adFrame is emptied, stays empty and
            // Unit is returned.
            case 4:
                try {
                    ActivityMainBinding mainBinding = activity.binding;
                    if (mainBinding != null) {
                        ConstraintLayout adRoot = mainBinding.adRoot;
                        if (adRoot != null && adRoot.isShown()) {
                            ActivityMainBinding binding = activity.binding;
                            if (binding != null) {
                                FrameLayout adFrame = binding.adFrame;
                                adFrame.removeAllViews();
                            }

                            // A null adView ends this branch right after the clear.
                            View view = activity.adView;
                            if (view != null) {
                                ViewParent parent = view.getParent();
                                if (parent != null) {
                                    if (parent instanceof ViewGroup) {
                                        viewGroup = (ViewGroup) parent;
                                    }
                                    if (viewGroup != null) {
                                        viewGroup.removeView(view);
                                    }
                                }
                                ActivityMainBinding currentBinding = activity.binding;
                                if (currentBinding != null) {
                                    currentBinding.adFrame.addView(view);
                                }
                            }
                        }
                    }

                } catch (Throwable th) {
                    String localizedMessage = th.getLocalizedMessage();
                    if (localizedMessage != null) {
                        Log.d("TryCatch", localizedMessage);
                    }
                }
                return unit;
            // Example: adRoot is GONE or has a hidden ancestor, so nothing changes and adFrame
            // keeps whatever it held.
            case 5:
                try {
                    ActivityMainBinding mainBinding = activity.binding;
                    if (mainBinding != null) {
                        ConstraintLayout adRoot = mainBinding.adRoot;
                        // The null check on adRoot comes before isShown, so a missing view cannot
                        // throw here.
                        if (adRoot != null && adRoot.isShown()) {
                            ActivityMainBinding binding = activity.binding;
                            if (binding != null) {
                                FrameLayout adFrame = binding.adFrame;
                                adFrame.removeAllViews();
                            }

                            View view = activity.adView;
                            if (view != null) {
                                ViewParent parent = view.getParent();
                                if (parent != null) {
                                    if (parent instanceof ViewGroup) {
                                        viewGroup = (ViewGroup) parent;
                                    }
                                    if (viewGroup != null) {
                                        viewGroup.removeView(view);
                                    }
                                }
                                ActivityMainBinding currentBinding = activity.binding;
                                if (currentBinding != null) {
                                    currentBinding.adFrame.addView(view);
                                }
                            }
                        }
                    }

                } catch (Throwable th) {
                    String localizedMessage = th.getLocalizedMessage();
                    if (localizedMessage != null) {
                        Log.d("TryCatch", localizedMessage);
                    }
                }
                return unit;
            // Example: binding is null, so the first check fails, no view is touched and Unit is
            // returned.
            case 6:
                try {
                    ActivityMainBinding mainBinding = activity.binding;
                    if (mainBinding != null) {
                        ConstraintLayout adRoot = mainBinding.adRoot;
                        if (adRoot != null && adRoot.isShown()) {
                            ActivityMainBinding binding = activity.binding;
                            if (binding != null) {
                                FrameLayout adFrame = binding.adFrame;
                                adFrame.removeAllViews();
                            }

                            View view = activity.adView;
                            if (view != null) {
                                ViewParent parent = view.getParent();
                                if (parent != null) {
                                    // Only a ViewGroup parent offers removeView, hence the type
                                    // test before the cast.
                                    if (parent instanceof ViewGroup) {
                                        viewGroup = (ViewGroup) parent;
                                    }
                                    if (viewGroup != null) {
                                        viewGroup.removeView(view);
                                    }
                                }
                                ActivityMainBinding currentBinding = activity.binding;
                                if (currentBinding != null) {
                                    currentBinding.adFrame.addView(view);
                                }
                            }
                        }
                    }

                } catch (Throwable th) {
                    String localizedMessage = th.getLocalizedMessage();
                    if (localizedMessage != null) {
                        Log.d("TryCatch", localizedMessage);
                    }
                }
                return unit;
            // Example: adView already in adFrame. removeAllViews detaches it, getParent returns
            // null, the removal is skipped and the view is added back, so the frame ends with just
            // the banner.
            case 7:
                try {
                    ActivityMainBinding mainBinding = activity.binding;
                    if (mainBinding != null) {
                        ConstraintLayout adRoot = mainBinding.adRoot;
                        if (adRoot != null && adRoot.isShown()) {
                            ActivityMainBinding binding = activity.binding;
                            if (binding != null) {
                                FrameLayout adFrame = binding.adFrame;
                                adFrame.removeAllViews();
                            }

                            View view = activity.adView;
                            if (view != null) {
                                ViewParent parent = view.getParent();
                                if (parent != null) {
                                    if (parent instanceof ViewGroup) {
                                        viewGroup = (ViewGroup) parent;
                                    }
                                    // Removal happens before addView, so the parent's child list
                                    // no longer holds the banner when the frame takes it.
                                    if (viewGroup != null) {
                                        viewGroup.removeView(view);
                                    }
                                }
                                ActivityMainBinding currentBinding = activity.binding;
                                if (currentBinding != null) {
                                    currentBinding.adFrame.addView(view);
                                }
                            }
                        }
                    }

                } catch (Throwable th) {
                    String localizedMessage = th.getLocalizedMessage();
                    if (localizedMessage != null) {
                        Log.d("TryCatch", localizedMessage);
                    }
                }
                return unit;
            // Example: the banner's parent is a ViewParent that is not a ViewGroup. Nothing
            // removes it, so addView throws; the throwable is logged and Unit is returned with
            // adFrame already emptied.
            case 8:
                try {
                    ActivityMainBinding mainBinding = activity.binding;
                    if (mainBinding != null) {
                        ConstraintLayout adRoot = mainBinding.adRoot;
                        if (adRoot != null && adRoot.isShown()) {
                            ActivityMainBinding binding = activity.binding;
                            if (binding != null) {
                                FrameLayout adFrame = binding.adFrame;
                                adFrame.removeAllViews();
                            }

                            View view = activity.adView;
                            if (view != null) {
                                ViewParent parent = view.getParent();
                                if (parent != null) {
                                    if (parent instanceof ViewGroup) {
                                        viewGroup = (ViewGroup) parent;
                                    }
                                    if (viewGroup != null) {
                                        viewGroup.removeView(view);
                                    }
                                }
                                ActivityMainBinding currentBinding = activity.binding;
                                // Adds with default layout params, since none are passed.
                                if (currentBinding != null) {
                                    currentBinding.adFrame.addView(view);
                                }
                            }
                        }
                    }

                } catch (Throwable th) {
                    String localizedMessage = th.getLocalizedMessage();
                    if (localizedMessage != null) {
                        Log.d("TryCatch", localizedMessage);
                    }
                }
                return unit;
            // Reached for any kind outside 0 to 8, such as -1 or 9, and does the same move as case
            // 0.
            default:
                try {
                    ActivityMainBinding mainBinding = activity.binding;
                    if (mainBinding != null) {
                        ConstraintLayout adRoot = mainBinding.adRoot;
                        if (adRoot != null && adRoot.isShown()) {
                            ActivityMainBinding binding = activity.binding;
                            if (binding != null) {
                                FrameLayout adFrame = binding.adFrame;
                                adFrame.removeAllViews();
                            }

                            View view = activity.adView;
                            if (view != null) {
                                ViewParent parent = view.getParent();
                                if (parent != null) {
                                    if (parent instanceof ViewGroup) {
                                        viewGroup = (ViewGroup) parent;
                                    }
                                    if (viewGroup != null) {
                                        viewGroup.removeView(view);
                                    }
                                }
                                ActivityMainBinding currentBinding = activity.binding;
                                if (currentBinding != null) {
                                    currentBinding.adFrame.addView(view);
                                }
                            }
                        }
                    }

                } catch (Throwable th) {
                    // Logged with the same "TryCatch" tag as the other branches, so every failed
                    // move shows under one tag.
                    String localizedMessage = th.getLocalizedMessage();
                    if (localizedMessage != null) {
                        Log.d("TryCatch", localizedMessage);
                    }
                }
                // Unit once more, so only kind 1 ever returns a different object.
                return unit;
        }
    }
}
