package com.mibenor.sendsecure.ui.safebox.activitydetails;

import a.f.b.g;
import a.f.b.j;
import a.f.b.n;
import a.f.b.v;
import a.g.c_2;
import a.i.k;
import a.m;

import android.app.Activity;
import android.content.Context;
import android.databinding.e;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.android.databinding.ActivitySafeboxActivityDetailsBinding;
import com.mibenor.sendsecure.core.viewmodel.ViewModelFactory;
import com.mibenor.sendsecure.safeboxactivitydetails.SafeboxActivityDetailsViewModel;
import com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.ParticipantNavigationDelegate;
import com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.ParticipantStatusPopupViewModel;
import com.mibenor.sendsecure.ui.base.BaseActivity;

import java.io.Serializable;
import java.util.HashMap;

@m(a = {1, 1, 13}, b = "\0H\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u000b\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\b\u0007\u0018\0 &2\u00020\u00012\u00020\u0002:\u0001&B\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\u0016\u001a\u00020\u0017H\u0002J\b\u0010\u0018\u001a\u00020\u0017H\u0002J\u0018\u0010\u0019\u001a\u00020\u00172\u0006\u0010\u001a\u001a\u00020\u001b2\u0006\u0010\u001c\u001a\u00020\u001dH\u0016J\u0012\u0010\u001e\u001a\u00020\u00172\b\u0010\u001f\u001a\u0004\u0018\u00010 H\u0014J\b\u0010!\u001a\u00020\u0017H\u0014J\u0010\u0010\"\u001a\u00020\u00172\u0006\u0010#\u001a\u00020 H\u0014J\b\u0010$\u001a\u00020\u0017H\u0014J\b\u0010%\u001a\u00020\u0017H\u0014R\u0010\u0010\u0004\u001a\u0004\u0018\u00010\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0006\u001a\u0004\u0018\u00010\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082.\u00a2\u0006\u0002\n\0R+\u0010\f\u001a\u00020\u000b2\u0006\u0010\n\u001a\u00020\u000b8B@BX\u0082\u008e\u0002\u00a2\u0006\u0012\n\u0004\b\u0011\u0010\u0012\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R\u001e\u0010\u0013\u001a\u00020\u000b8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0014\u0010\u000e\"\u0004\b\u0015\u0010\u0010\u00a8\u0006'", c = {"Lcom/mibenor/sendsecure/ui/safebox/activitydetails/SafeboxActivityDetailsActivity;", "Lcom/mibenor/sendsecure/ui/base/BaseActivity;", "Lcom/mibenor/sendsecure/core/viewmodel/safebox/activitydetails/details/ParticipantNavigationDelegate;", "()V", "activityDetailsBinding", "Lcom/mibenor/sendsecure/android/databinding/ActivitySafeboxActivityDetailsBinding;", "activityDetailsPagerAdapter", "Lcom/mibenor/sendsecure/ui/safebox/activitydetails/ActivityDetailsPagerAdapter;", "activityDetailsViewModel", "Lcom/mibenor/sendsecure/core/viewmodel/safebox/activitydetails/SafeboxActivityDetailsViewModel;", "<set-?>", "", "eventHistorySearchText", "getEventHistorySearchText", "()Ljava/lang/String;", "setEventHistorySearchText", "(Ljava/lang/String;)V", "eventHistorySearchText$delegate", "Lkotlin/properties/ReadWriteProperty;", "safeboxGuid", "getSafeboxGuid", "setSafeboxGuid", "configureToolbar", "", "configureViewPager", "navigateToParticipantStatusPopup", "participantIndex", "", "popupViewModel", "Lcom/mibenor/sendsecure/core/viewmodel/safebox/activitydetails/details/ParticipantStatusPopupViewModel;", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onDestroy", "onSaveInstanceState", "outState", "onStart", "onStop", "Companion", "app_productionRelease"})
public final class SafeboxActivityDetailsActivity extends BaseActivity implements ParticipantNavigationDelegate {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = SafeboxActivityDetailsActivity.class.getSimpleName();
    static final k[] $$delegatedProperties = new k[]{(k) v.a(new n(v.a(SafeboxActivityDetailsActivity.class), "eventHistorySearchText", "getEventHistorySearchText()Ljava/lang/String;"))};
    public String safeboxGuid;
    private HashMap _$_findViewCache;
    private ActivitySafeboxActivityDetailsBinding activityDetailsBinding;
    private ActivityDetailsPagerAdapter activityDetailsPagerAdapter;
    private SafeboxActivityDetailsViewModel activityDetailsViewModel;
    // Kept across configuration changes through the saved instance state
    private final c_2 eventHistorySearchText$delegate = com.tinsuke.icekick.b.a_2.a(this, (Serializable) "", null, null, 6, null);

    @m(a = {1, 1, 13}, b = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0016\u0010\u0003\u001a\n \u0005*\u0004\u0018\u00010\u00040\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0006", c = {"Lcom/mibenor/sendsecure/ui/safebox/activitydetails/SafeboxActivityDetailsActivity$Companion;", "", "()V", "TAG", "", "kotlin.jvm.PlatformType", "app_productionRelease"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(g marker) {
            this();
        }
    }

    private final String getEventHistorySearchText() {
        return (String) this.eventHistorySearchText$delegate.a(this, $$delegatedProperties[0]);
    }

    private final void setEventHistorySearchText(String str) {
        this.eventHistorySearchText$delegate.a(this, $$delegatedProperties[0], str);
    }

    private final void configureToolbar() {
        setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.activityDetailsToolbar));
        ((Toolbar) _$_findCachedViewById(R.id.activityDetailsToolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SafeboxActivityDetailsActivity.this.onBackPressed();
            }
        });
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            SafeboxActivityDetailsViewModel safeboxActivityDetailsViewModel = this.activityDetailsViewModel;
            if (safeboxActivityDetailsViewModel == null) {
                j.b("activityDetailsViewModel");
            }
            supportActionBar.setTitle((CharSequence) safeboxActivityDetailsViewModel.getTitle().getText());
        }
    }

    private final void configureViewPager() {
        ViewPager viewPager = (ViewPager) _$_findCachedViewById(R.id.activityDetailsViewPager);
        j.a(viewPager, "activityDetailsViewPager");
        viewPager.setAdapter(this.activityDetailsPagerAdapter);
        ((TabLayout) _$_findCachedViewById(R.id.activityDetailsTablayout)).setupWithViewPager((ViewPager) _$_findCachedViewById(R.id.activityDetailsViewPager));
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), view);
        return view;
    }

    @Override
    public void navigateToParticipantStatusPopup(int i, ParticipantStatusPopupViewModel participantStatusPopupViewModel) {
        j.b(participantStatusPopupViewModel, "popupViewModel");
        ActivityDetailsPagerAdapter activityDetailsPagerAdapter = this.activityDetailsPagerAdapter;
        if (activityDetailsPagerAdapter != null) {
            activityDetailsPagerAdapter.showParticipantStatusPopup((Context) this, i, participantStatusPopupViewModel);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String safeboxGuid = this.safeboxGuid;
        if (safeboxGuid == null) {
            j.b("safeboxGuid");
        }
        SafeboxActivityDetailsViewModel safeboxActivityDetailsViewModel = ViewModelFactory.safeboxActivityDetailsViewModel(this, this, safeboxGuid);
        j.a(safeboxActivityDetailsViewModel, "ViewModelFactory.safebox\u2026(this, this, safeboxGuid)");
        this.activityDetailsViewModel = safeboxActivityDetailsViewModel;
        this.activityDetailsBinding = (ActivitySafeboxActivityDetailsBinding) e.a((Activity) this, (int) com.mibenor.sendsecure.R.layout.activity_safebox_activity_details);
        ActivitySafeboxActivityDetailsBinding activityDetailsBinding = this.activityDetailsBinding;
        if (activityDetailsBinding != null) {
            safeboxActivityDetailsViewModel = this.activityDetailsViewModel;
            if (safeboxActivityDetailsViewModel == null) {
                j.b("activityDetailsViewModel");
            }
            activityDetailsBinding.setModel(safeboxActivityDetailsViewModel);
            this.activityDetailsPagerAdapter = new ActivityDetailsPagerAdapter((Context) this, safeboxActivityDetailsViewModel);
        }
        onContentViewSet();
        configureToolbar();
        configureViewPager();
        if ((((CharSequence) getEventHistorySearchText()).length() > 0 ? 1 : null) != null) {
            ActivityDetailsPagerAdapter activityDetailsPagerAdapter = this.activityDetailsPagerAdapter;
            if (activityDetailsPagerAdapter != null) {
                activityDetailsPagerAdapter.setEventHistorySearchText(getEventHistorySearchText());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SafeboxActivityDetailsViewModel safeboxActivityDetailsViewModel = this.activityDetailsViewModel;
        if (safeboxActivityDetailsViewModel == null) {
            j.b("activityDetailsViewModel");
        }
        safeboxActivityDetailsViewModel.dispose();
        ActivitySafeboxActivityDetailsBinding activityDetailsBinding = this.activityDetailsBinding;
        if (activityDetailsBinding != null) {
            activityDetailsBinding.f();
        }
        ActivityDetailsPagerAdapter activityDetailsPagerAdapter = this.activityDetailsPagerAdapter;
        if (activityDetailsPagerAdapter != null) {
            activityDetailsPagerAdapter.dispose();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        j.b(bundle, "outState");
        ActivityDetailsPagerAdapter activityDetailsPagerAdapter = this.activityDetailsPagerAdapter;
        String searchText = activityDetailsPagerAdapter != null ? activityDetailsPagerAdapter.getEventHistorySearchText() : null;
        if (searchText != null) {
            setEventHistorySearchText(searchText);
        }
        super.onSaveInstanceState(bundle);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityDetailsPagerAdapter activityDetailsPagerAdapter = this.activityDetailsPagerAdapter;
        if (activityDetailsPagerAdapter != null) {
            activityDetailsPagerAdapter.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityDetailsPagerAdapter activityDetailsPagerAdapter = this.activityDetailsPagerAdapter;
        if (activityDetailsPagerAdapter != null) {
            activityDetailsPagerAdapter.stop();
        }
    }
}
