package app.main;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ActivityCallback;

import com.example.safevpn.common.activities.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import databinding.ActivityMainBinding;

/**
 * Function0 whose kind selects the work: 1 returns a new ActivityCallback, while 0 and every other
 * value move the ad view into the ad frame.
 */
public final class ViewReattachFunction implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public ViewReattachFunction(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;

        MainActivity activity = this.activity;
        // Shared across cases but set only inside the single case that runs, so it starts as null
        // each call.
        ViewGroup viewGroup = null;
        switch (kind) {
            case 0:
                FirebaseAnalytics firebaseAnalytics = MainActivity.analytics;

                // Moves the ad view into the ad frame only while the ad root is shown; any thrown
                // error is logged and the call still returns Unit.
                try {
                    ActivityMainBinding recommendedServerBinding = activity.binding;
                    if (recommendedServerBinding != null) {
                        ConstraintLayout adRoot = (ConstraintLayout) recommendedServerBinding.adRoot;

                        ConstraintLayout constraintLayout = adRoot;
                        // isShown is false when the view or any ancestor is not visible or not
                        // attached, so a hidden ad root leaves the frame untouched.
                        if (constraintLayout != null && constraintLayout.isShown()) {
                            ActivityMainBinding binding = activity.binding;
                            if (binding != null) {
                                FrameLayout frameLayout2 = (FrameLayout) binding.adFrame;
                                // Clearing the frame first keeps it holding at most one child
                                // after the add below.
                                frameLayout2.removeAllViews();
                            }

                            View view = activity.adView;
                            if (view != null) {
                                // A view can have only one parent; addView on a view that still
                                // has one throws IllegalStateException, so it is detached first.
                                ViewParent parent = view.getParent();
                                if (parent != null) {
                                    // A parent that is not a ViewGroup is not detached, and the
                                    // later addView may then throw, which the catch logs.
                                    if (parent instanceof ViewGroup) {
                                        viewGroup = (ViewGroup) parent;
                                    }
                                    if (viewGroup != null) {
                                        viewGroup.removeView(view);
                                    }
                                }
                                // The binding is read again because it may have been cleared since
                                // the start of this case.
                                ActivityMainBinding binding2 = activity.binding;
                                if (binding2 != null) {
                                    ((FrameLayout) binding2.adFrame).addView(view);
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
            // Returns a new callback object each time rather than Unit; callers must not expect
            // Unit for this kind.
            case 1:
                FirebaseAnalytics firebaseAnalytics2 = MainActivity.analytics;
                return new ActivityCallback(activity);
            case 2:
                // Same ad-view move as case 0; cases 2 to 8 and the default are copies, so a
                // change must be made in each of them.
                FirebaseAnalytics firebaseAnalytics3 = MainActivity.analytics;
                // Errors here are logged and swallowed, so the caller always gets Unit back.
                try {
                    ActivityMainBinding recommendedServerBinding2 = activity.binding;
                    if (recommendedServerBinding2 != null) {
                        ConstraintLayout adRoot2 = (ConstraintLayout) recommendedServerBinding2.adRoot;

                        ConstraintLayout constraintLayout2 = adRoot2;
                        // Skips everything when the binding, the ad root or its visibility check
                        // fails.
                        if (constraintLayout2 != null && constraintLayout2.isShown()) {
                            ActivityMainBinding binding3 = activity.binding;
                            if (binding3 != null) {
                                FrameLayout frameLayout3 = (FrameLayout) binding3.adFrame;
                                frameLayout3.removeAllViews();
                            }

                            View view2 = activity.adView;
                            if (view2 != null) {
                                // Detaches the ad view from its current parent before it is added
                                // to the frame.
                                ViewParent parent2 = view2.getParent();
                                if (parent2 != null) {
                                    if (parent2 instanceof ViewGroup) {
                                        viewGroup = (ViewGroup) parent2;
                                    }
                                    if (viewGroup != null) {
                                        viewGroup.removeView(view2);
                                    }
                                }
                                ActivityMainBinding binding4 = activity.binding;
                                if (binding4 != null) {
                                    ((FrameLayout) binding4.adFrame).addView(view2);
                                }
                            }
                        }
                    }

                } catch (Throwable th2) {
                    String localizedMessage2 = th2.getLocalizedMessage();
                    if (localizedMessage2 != null) {
                        Log.d("TryCatch", localizedMessage2);
                    }
                }
                return unit;
            case 3:
                // Same ad-view move as case 0, with the same skip and logging rules.
                FirebaseAnalytics firebaseAnalytics4 = MainActivity.analytics;
                try {
                    ActivityMainBinding recommendedServerBinding3 = activity.binding;
                    if (recommendedServerBinding3 != null) {
                        ConstraintLayout adRoot3 = (ConstraintLayout) recommendedServerBinding3.adRoot;

                        ConstraintLayout constraintLayout3 = adRoot3;
                        if (constraintLayout3 != null && constraintLayout3.isShown()) {
                            ActivityMainBinding binding5 = activity.binding;
                            if (binding5 != null) {
                                FrameLayout frameLayout4 = (FrameLayout) binding5.adFrame;
                                frameLayout4.removeAllViews();
                            }

                            View view3 = activity.adView;
                            if (view3 != null) {
                                ViewParent parent3 = view3.getParent();
                                if (parent3 != null) {
                                    if (parent3 instanceof ViewGroup) {
                                        viewGroup = (ViewGroup) parent3;
                                    }
                                    if (viewGroup != null) {
                                        viewGroup.removeView(view3);
                                    }
                                }
                                ActivityMainBinding binding6 = activity.binding;
                                if (binding6 != null) {
                                    ((FrameLayout) binding6.adFrame).addView(view3);
                                }
                            }
                        }
                    }

                } catch (Throwable th3) {
                    String localizedMessage3 = th3.getLocalizedMessage();
                    if (localizedMessage3 != null) {
                        Log.d("TryCatch", localizedMessage3);
                    }
                }
                return unit;
            case 4:
                // Same ad-view move as case 0, with the same skip and logging rules.
                FirebaseAnalytics firebaseAnalytics5 = MainActivity.analytics;
                try {
                    ActivityMainBinding recommendedServerBinding4 = activity.binding;
                    if (recommendedServerBinding4 != null) {
                        ConstraintLayout adRoot4 = (ConstraintLayout) recommendedServerBinding4.adRoot;

                        ConstraintLayout constraintLayout4 = adRoot4;
                        if (constraintLayout4 != null && constraintLayout4.isShown()) {
                            ActivityMainBinding binding7 = activity.binding;
                            if (binding7 != null) {
                                FrameLayout frameLayout5 = (FrameLayout) binding7.adFrame;
                                frameLayout5.removeAllViews();
                            }

                            View view4 = activity.adView;
                            if (view4 != null) {
                                ViewParent parent4 = view4.getParent();
                                if (parent4 != null) {
                                    if (parent4 instanceof ViewGroup) {
                                        viewGroup = (ViewGroup) parent4;
                                    }
                                    if (viewGroup != null) {
                                        viewGroup.removeView(view4);
                                    }
                                }
                                ActivityMainBinding binding8 = activity.binding;
                                if (binding8 != null) {
                                    ((FrameLayout) binding8.adFrame).addView(view4);
                                }
                            }
                        }
                    }

                } catch (Throwable th4) {
                    String localizedMessage4 = th4.getLocalizedMessage();
                    if (localizedMessage4 != null) {
                        Log.d("TryCatch", localizedMessage4);
                    }
                }
                return unit;
            case 5:
                // Same ad-view move as case 0, with the same skip and logging rules.
                FirebaseAnalytics firebaseAnalytics6 = MainActivity.analytics;
                try {
                    ActivityMainBinding recommendedServerBinding5 = activity.binding;
                    if (recommendedServerBinding5 != null) {
                        ConstraintLayout adRoot5 = (ConstraintLayout) recommendedServerBinding5.adRoot;

                        ConstraintLayout constraintLayout5 = adRoot5;
                        if (constraintLayout5 != null && constraintLayout5.isShown()) {
                            ActivityMainBinding binding9 = activity.binding;
                            if (binding9 != null) {
                                FrameLayout frameLayout6 = (FrameLayout) binding9.adFrame;
                                frameLayout6.removeAllViews();
                            }

                            View view5 = activity.adView;
                            if (view5 != null) {
                                ViewParent parent5 = view5.getParent();
                                if (parent5 != null) {
                                    if (parent5 instanceof ViewGroup) {
                                        viewGroup = (ViewGroup) parent5;
                                    }
                                    if (viewGroup != null) {
                                        viewGroup.removeView(view5);
                                    }
                                }
                                ActivityMainBinding binding10 = activity.binding;
                                if (binding10 != null) {
                                    ((FrameLayout) binding10.adFrame).addView(view5);
                                }
                            }
                        }
                    }

                } catch (Throwable th5) {
                    String localizedMessage5 = th5.getLocalizedMessage();
                    if (localizedMessage5 != null) {
                        Log.d("TryCatch", localizedMessage5);
                    }
                }
                return unit;
            case 6:
                // Same ad-view move as case 0, with the same skip and logging rules.
                FirebaseAnalytics firebaseAnalytics7 = MainActivity.analytics;
                try {
                    ActivityMainBinding recommendedServerBinding6 = activity.binding;
                    if (recommendedServerBinding6 != null) {
                        ConstraintLayout adRoot6 = (ConstraintLayout) recommendedServerBinding6.adRoot;

                        ConstraintLayout constraintLayout6 = adRoot6;
                        if (constraintLayout6 != null && constraintLayout6.isShown()) {
                            ActivityMainBinding binding11 = activity.binding;
                            if (binding11 != null) {
                                FrameLayout frameLayout7 = (FrameLayout) binding11.adFrame;
                                frameLayout7.removeAllViews();
                            }

                            View view6 = activity.adView;
                            if (view6 != null) {
                                ViewParent parent6 = view6.getParent();
                                if (parent6 != null) {
                                    if (parent6 instanceof ViewGroup) {
                                        viewGroup = (ViewGroup) parent6;
                                    }
                                    if (viewGroup != null) {
                                        viewGroup.removeView(view6);
                                    }
                                }
                                ActivityMainBinding binding12 = activity.binding;
                                if (binding12 != null) {
                                    ((FrameLayout) binding12.adFrame).addView(view6);
                                }
                            }
                        }
                    }

                } catch (Throwable th6) {
                    String localizedMessage6 = th6.getLocalizedMessage();
                    if (localizedMessage6 != null) {
                        Log.d("TryCatch", localizedMessage6);
                    }
                }
                return unit;
            case 7:
                // Same ad-view move as case 0, with the same skip and logging rules.
                FirebaseAnalytics firebaseAnalytics8 = MainActivity.analytics;
                try {
                    ActivityMainBinding recommendedServerBinding7 = activity.binding;
                    if (recommendedServerBinding7 != null) {
                        ConstraintLayout adRoot7 = (ConstraintLayout) recommendedServerBinding7.adRoot;

                        ConstraintLayout constraintLayout7 = adRoot7;
                        if (constraintLayout7 != null && constraintLayout7.isShown()) {
                            ActivityMainBinding binding13 = activity.binding;
                            if (binding13 != null) {
                                FrameLayout frameLayout8 = (FrameLayout) binding13.adFrame;
                                frameLayout8.removeAllViews();
                            }

                            View view7 = activity.adView;
                            if (view7 != null) {
                                ViewParent parent7 = view7.getParent();
                                if (parent7 != null) {
                                    if (parent7 instanceof ViewGroup) {
                                        viewGroup = (ViewGroup) parent7;
                                    }
                                    if (viewGroup != null) {
                                        viewGroup.removeView(view7);
                                    }
                                }
                                ActivityMainBinding binding14 = activity.binding;
                                if (binding14 != null) {
                                    ((FrameLayout) binding14.adFrame).addView(view7);
                                }
                            }
                        }
                    }

                } catch (Throwable th7) {
                    String localizedMessage7 = th7.getLocalizedMessage();
                    if (localizedMessage7 != null) {
                        Log.d("TryCatch", localizedMessage7);
                    }
                }
                return unit;
            case 8:
                // Same ad-view move as case 0, with the same skip and logging rules.
                FirebaseAnalytics firebaseAnalytics9 = MainActivity.analytics;
                try {
                    ActivityMainBinding recommendedServerBinding8 = activity.binding;
                    if (recommendedServerBinding8 != null) {
                        ConstraintLayout adRoot8 = (ConstraintLayout) recommendedServerBinding8.adRoot;

                        ConstraintLayout constraintLayout8 = adRoot8;
                        if (constraintLayout8 != null && constraintLayout8.isShown()) {
                            ActivityMainBinding binding15 = activity.binding;
                            if (binding15 != null) {
                                FrameLayout frameLayout9 = (FrameLayout) binding15.adFrame;
                                frameLayout9.removeAllViews();
                            }

                            View view8 = activity.adView;
                            if (view8 != null) {
                                ViewParent parent8 = view8.getParent();
                                if (parent8 != null) {
                                    if (parent8 instanceof ViewGroup) {
                                        viewGroup = (ViewGroup) parent8;
                                    }
                                    if (viewGroup != null) {
                                        viewGroup.removeView(view8);
                                    }
                                }
                                ActivityMainBinding binding16 = activity.binding;
                                if (binding16 != null) {
                                    ((FrameLayout) binding16.adFrame).addView(view8);
                                }
                            }
                        }
                    }

                } catch (Throwable th8) {
                    String localizedMessage8 = th8.getLocalizedMessage();
                    if (localizedMessage8 != null) {
                        Log.d("TryCatch", localizedMessage8);
                    }
                }
                return unit;
            default:
                // Any kind outside 0 to 8 lands here and also moves the ad view into the frame.
                FirebaseAnalytics firebaseAnalytics10 = MainActivity.analytics;
                try {
                    ActivityMainBinding recommendedServerBinding9 = activity.binding;
                    if (recommendedServerBinding9 != null) {
                        ConstraintLayout adRoot9 = (ConstraintLayout) recommendedServerBinding9.adRoot;

                        ConstraintLayout constraintLayout9 = adRoot9;
                        if (constraintLayout9 != null && constraintLayout9.isShown()) {
                            ActivityMainBinding binding17 = activity.binding;
                            if (binding17 != null) {
                                FrameLayout frameLayout10 = (FrameLayout) binding17.adFrame;
                                frameLayout10.removeAllViews();
                            }

                            View view9 = activity.adView;
                            if (view9 != null) {
                                ViewParent parent9 = view9.getParent();
                                if (parent9 != null) {
                                    if (parent9 instanceof ViewGroup) {
                                        viewGroup = (ViewGroup) parent9;
                                    }
                                    if (viewGroup != null) {
                                        viewGroup.removeView(view9);
                                    }
                                }
                                ActivityMainBinding binding18 = activity.binding;
                                if (binding18 != null) {
                                    ((FrameLayout) binding18.adFrame).addView(view9);
                                }
                            }
                        }
                    }

                } catch (Throwable th9) {
                    String localizedMessage9 = th9.getLocalizedMessage();
                    if (localizedMessage9 != null) {
                        Log.d("TryCatch", localizedMessage9);
                    }
                }
                return unit;
        }
    }
}
