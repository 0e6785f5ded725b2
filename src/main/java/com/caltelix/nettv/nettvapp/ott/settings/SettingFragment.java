/*
 * Shows the account section as a child fragment with a fixed list of about entries beneath it, and
 * routes each tapped entry by its position. ABOUT and PAGES are matched by index: the first
 * PAGES.length entries open a web page, Contact opens its own screen, and any other entry sends
 * the user to the app's store page.
 */
package com.caltelix.nettv.nettvapp.ott.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.adapter.settings.AboutArrayAdapter;
import com.caltelix.nettv.nettvapp.ott.settings.about.ContactUs;
import com.caltelix.nettv.nettvapp.ott.settings.account.AccountFragment;

/**
 * Settings: the account list (AccountFragment) above the about list (privacy, terms, about,
 * contact, rate).
 */
public class SettingFragment extends Fragment {
    /**
     * Order matters: the click handler maps positions into PAGES and looks entries up by this
     * text.
     */
    static final String[] ABOUT = {"Privacy Policy", "Terms of Services", "About Us", "Contact", "Rate Us"};
    static final String[] PAGES = {"http://streamco.example/privacy-policy", "http://streamco.example/terms-and-conditions",
            "http://streamco.example/about-us"};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Added only on a fresh start; after recreation the child fragment manager restores the
        // existing AccountFragment, so replacing it again would rebuild it.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.account_container, new AccountFragment()).commit();
        }
        ListView aboutList = view.findViewById(R.id.about_list);
        aboutList.setAdapter(new AboutArrayAdapter(getActivity(), ABOUT));
        aboutList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // PAGES holds three links, so positions 0 to 2 (Privacy Policy, Terms of Services,
                // About Us) open WebViewAcitivity with the matching link, while 3 and 4 fall
                // through.
                if (position < PAGES.length) {
                    Intent intent = new Intent(getActivity(), WebViewAcitivity.class);
                    intent.putExtra("url", PAGES[position]);
                    startActivity(intent);
                } else if (ABOUT[position].equals("Contact")) {
                    startActivity(new Intent(getActivity(), ContactUs.class));
                } else {
                    String packageName = getActivity().getPackageName();
                    // Tries the Play Store app through a market link first; if no activity handles
                    // it, the same listing opens as a web page.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    }
                }
            }
        });
        return view;
    }
}
