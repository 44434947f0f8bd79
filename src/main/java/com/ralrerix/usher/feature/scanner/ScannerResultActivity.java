/*
 * Shows a scanner report as a list with a summary line and one OK button that closes the screen.
 * The report and a review flag arrive in the intent. They are read in onInit on a fresh start and
 * otherwise restored by the state saver. onCreate then calls hideProgress, which builds the list
 * adapter and passes the report to showResult, so the views and the report must already be set by
 * then.
 */
package com.ralrerix.usher.feature.scanner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evernote.android.state.State;

import app.usher.presenter.PresenterActivity;
import app.badge.scanner.ScannerReport;
import app.badge.scanner.ScannerResultAdapter;
import app.badge.scanner.ScannerResultParam;
import app.resources.LayoutRes;
import app.resources.StringIds;
import app.resources.ViewIds;

public class ScannerResultActivity extends PresenterActivity {
    public Button positiveButton;
    public RecyclerView recyclerView;
    public ScannerResultAdapter resultAdapter;
    public TextView reportDetailView;

    @State
    public boolean reviewHistoryLog;
    @State
    public ScannerReport scannerResultParam;

    /**
     * Swaps the adapter's items and redraws the whole list, then picks the summary text from
     * allSuccess. The report is cast to ScannerResultParam, so it must be of that type.
     */
    public void showResult(ScannerReport scannerReport) {
        resultAdapter.items = scannerReport;
        resultAdapter.notifyDataSetChanged();
        if (((ScannerResultParam) scannerReport).allSuccess) {
            reportDetailView.setText(StringIds.report_success_summary_detail);
        } else {
            reportDetailView.setText(StringIds.report_error_summary_detail);
        }
    }

    @Override
    public void hideProgress() {
        // Orientation 1 is a vertical list, and false keeps the item order unreversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        // A new adapter is made on each call. showResult writes into this field, so it must be
        // assigned first.
        this.resultAdapter = new ScannerResultAdapter(this);
        recyclerView.setAdapter(this.resultAdapter);
        positiveButton.setText(StringIds.ok);
        showResult(getScannerResultParam());
    }

    /**
     * These extra keys must match the ones onInit reads back.
     */
    public static Intent createIntent(Context context, ScannerReport scannerResult, boolean reviewHistoryLog) {
        Intent intent = new Intent(context, ScannerResultActivity.class);
        intent.putExtra("extra_scanner_result", scannerResult);
        intent.putExtra("extra_review_history_log", reviewHistoryLog);
        return intent;
    }

    public ScannerReport getScannerResultParam() {
        return this.scannerResultParam;
    }

    public void dismiss(View view) {
        finish();
    }

    @Override
    public int getLayoutResId() {
        return LayoutRes.activity_universal_scanner_result;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes after super.onCreate because hideProgress uses the views found in initViews and
        // the report from onInit or the saved state.
        hideProgress();
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            scannerResultParam = getIntent().getParcelableExtra("extra_scanner_result");
            // A missing flag defaults to false.
            reviewHistoryLog = getIntent().getBooleanExtra("extra_review_history_log", false);
        }
    }

    @Override
    public void initViews() {
        positiveButton = findViewById(ViewIds.btn_positive);
        recyclerView = findViewById(ViewIds.recycler_view);
        reportDetailView = findViewById(ViewIds.tv_report_detail);
        // Tapping OK calls dismiss, which only finishes the activity.
        positiveButton.setOnClickListener(this::dismiss);
    }
}
