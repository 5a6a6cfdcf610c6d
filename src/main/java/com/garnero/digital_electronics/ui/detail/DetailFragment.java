/*
 * Shows one chapter's notes in a WebView. The "path" argument is mapped to a serialized Notes
 * object in the assets. Its HTML is stored as Base64 AES ciphertext and is decrypted with the key
 * from NotesKey. It is then loaded with the course asset folder as base URL, so relative
 * references in the page resolve there. A progress bar stays visible until the page finishes
 * loading.
 */
package com.garnero.digital_electronics.ui.detail;

import app.ui.TitleViewModel;

import androidx.lifecycle.ViewModelProvider;

import crypto.NotesKey;

import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.garnero.digital_electronics.R;
import com.garnero.digital_electronics.model.Notes;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.io.ObjectInputStream;

import javax.crypto.Cipher;

public class DetailFragment extends Fragment {

    private WebView webView;
    private Notes notes;
    private ProgressBar progressBar;
    private TitleViewModel viewModel;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        return inflater.inflate(R.layout.fragment_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The title argument is optional, and without it the shared title keeps its previous
        // value.
        if (getArguments() != null && getArguments().containsKey("chapter_title")) {
            viewModel.setTitle(getArguments().getString("chapter_title"));
        }

        String path = this.getArguments().getString("path");

        progressBar = view.findViewById(R.id.progressBar);

        webView = view.findViewById(R.id.webView);
        webView.setWebChromeClient(new WebChromeClient());
        // The progress bar is hidden only when the page finishes, so it covers the time the
        // decrypted HTML takes to render.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            // Returning true consumes every long press, so the WebView's own long-press handling
            // does not run.
            public boolean onLongClick(View v) {
                return true;
            }
        });
        webView.setLongClickable(false);

        // Drops everything up to the first "/" and the five-character ".html" suffix, so
        // "digi_elec/digi_elec_ch3.html" becomes "notes/digi_elec_ch3".
        String assetPath = "notes/" + path.substring(path.indexOf("/")+1, path.length()-5);

        try {
            InputStream inputStream = getContext().getAssets().open(assetPath);
            // The asset holds a Java-serialized Notes object. On any read failure the trace is
            // printed and notes keeps its earlier value, which is null on first load.
            ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);
            notes = (Notes) objectInputStream.readObject();
            objectInputStream.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String notesDetails = notes.getNotesHTML();

        String decodedValue;

        // Stored notes are Base64-encoded AES ciphertext
        try {
            NotesKey.initKey();
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5PADDING");
            c.init(Cipher.DECRYPT_MODE, NotesKey.secretKey);
            // The plaintext bytes become a String using the platform default charset.
            decodedValue = new String(c.doFinal(Base64.decode(notesDetails, Base64.DEFAULT)));
        } catch (Exception e) {
            Log.e("AES", "Error while decrypting: " + e.toString());
            // A failed decryption stores null in notes, and that null is passed on as the page
            // data.
            decodedValue = null;
        }

        // Writing the plaintext back into notes makes the load below read decrypted HTML instead
        // of the stored ciphertext.
        notes.setNotesHTML(decodedValue);

        webView.loadDataWithBaseURL("file:///android_asset/digi_elec/", notes.getNotesHTML(), "text/html", "UTF-8", null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewModelProvider provider = new ViewModelProvider(requireActivity());
        this.viewModel = provider.get(TitleViewModel.class);
    }
}
