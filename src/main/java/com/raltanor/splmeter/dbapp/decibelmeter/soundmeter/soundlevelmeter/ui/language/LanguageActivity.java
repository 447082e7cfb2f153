/*
 * Settings screen for choosing the app language. initView fills the list and hands it to
 * LanguageStartAdapter, whose taps write the chosen code into selectedCode. The check icon saves
 * that code through SystemUtil and restarts the home screen, while the back arrow leaves without
 * saving. initData sets selectedCode to the top row's code, so saving without any tap keeps the
 * current language.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.language;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.base.BaseActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding.ActivityLanguageBinding;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.language.adapter.LanguageStartAdapter;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.language.model.LanguageModel;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.MainActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.SystemUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Language picker opened from Settings. Saving restarts the home screen in a new task so that
 * every screen is built again in the chosen language.
 */
public class LanguageActivity extends BaseActivity<ActivityLanguageBinding> {
    List<LanguageModel> languageList;
    String selectedCode = "";

    /**
     * The same eight languages as the start-up picker. The saved language (or, with none saved,
     * the system language, else English) is moved to the top and marked active.
     */
    private void initData() {
        languageList = new ArrayList<>();
        languageList.add(new LanguageModel("English", "en", false));
        languageList.add(new LanguageModel("China", "zh", false));
        languageList.add(new LanguageModel("French", "fr", false));
        languageList.add(new LanguageModel("German", "de", false));
        languageList.add(new LanguageModel("Hindi", "hi", false));
        languageList.add(new LanguageModel("Indonesia", "in", false));
        languageList.add(new LanguageModel("Portuguese", "pt", false));
        languageList.add(new LanguageModel("Spanish", "es", false));

        String code = SystemUtil.getPreLanguage(getBaseContext());
        // An empty saved code means none was chosen yet, so the system language is used for the
        // match.
        if (code.isEmpty()) {
            code = Locale.getDefault().getLanguage();
        }
        // Example: with code "de" the match is at index 3, and remove plus add(0, …) give the
        // order de, en, zh, fr, hi, in, pt, es. With no match, such as "ja", English stays first.
        for (int i = 0; i < languageList.size(); i++) {
            if (languageList.get(i).getCode().equals(code)) {
                languageList.add(0, languageList.remove(i));
                break;
            }
        }
        // Only the top row becomes active, so exactly one row starts selected and selectedCode
        // equals its code.
        languageList.get(0).setActive(true);
        selectedCode = languageList.get(0).getCode();
    }

    @Override
    public void initView() {
        initData();
        binding.rcvLang.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares languageList itself, so its active flags change the same objects that
        // initData created.
        binding.rcvLang.setAdapter(new LanguageStartAdapter(languageList, s -> selectedCode = s, this));
    }

    @Override
    public void bindView() {
        binding.ivArrowLeft.setOnClickListener(v -> onBack());
        binding.ivCheck.setOnClickListener(v -> {
            SystemUtil.saveLocale(getBaseContext(), selectedCode);
            Intent intent = new Intent(this, MainActivity.class);
            // NEW_TASK with CLEAR_TASK drops every activity of the old task, so no screen built in
            // the old language can be returned to.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        });
    }

    @Override
    public void onBack() {
        // Nothing is saved; the caller gets RESULT_OK as from the other settings screens.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public ActivityLanguageBinding getBinding() {
        return ActivityLanguageBinding.inflate(getLayoutInflater());
    }
}
