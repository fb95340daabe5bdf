/*
 * Shows the CUE data's FAQ as a list of question and answer rows, plus a button that writes an
 * email to the data's address, or to the cue_support_email string when the data gives none. Each
 * data update rebuilds the adapter from the entries whose question is not empty. It also stores
 * the address that the button reads later, so a click uses the latest data.
 */
package com.selrodor.live.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrodor.live.R;
import com.selrodor.live.databinding.CueFragmentHelpBinding;
import com.selrodor.live.databinding.CueLiFaqBinding;
import com.selrodor.live.model.CUEData;
import com.selrodor.live.utils.GenericUtils;
import com.selrodor.live.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Questions and answers of the CUE data; the button writes to the data's support address.
 */
public class CUEHelpFragment extends CUEDataFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; onCUEDataUpdate reads it, so that method
     * expects to run while the view exists.
     */
    private CueFragmentHelpBinding mBinding;
    /**
     * Null until data arrives or when firstNonEmpty gives no address; the button then falls back
     * to the bundled support address.
     */
    private String mEmail;

    public static CUEHelpFragment newInstance() {
        return new CUEHelpFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = CueFragmentHelpBinding.inflate(inflater, container, false);
        mBinding.cueHelpList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        mBinding.cueHelpMoreButton.setOnClickListener(v -> {
            String email = mEmail != null ? mEmail : getString(R.string.cue_support_email);
            startActivity(IntentUtils.sendEmail(email, getString(R.string.email_subject), getString(R.string.cue_send_email_title)));
        });
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        notifyFragmentShown(R.id.nav_help);
    }

    @Override
    public void onDestroyView() {
        // Dropped before super, so the fragment, which can outlive its view, keeps no reference to
        // the view.
        mBinding = null;
        super.onDestroyView();
    }

    @Override
    public void onCUEDataUpdate(CUEData cueData) {
        mEmail = GenericUtils.firstNonEmpty(cueData.getEmail());
        List<CUEData.Faq> faq = new ArrayList<>();
        // A missing list gives an empty adapter. Entries with a null or empty question are
        // skipped, while an empty answer is kept; for example, three items where one question is
        // "" give two rows.
        if (cueData.getFaq() != null) {
            for (CUEData.Faq item : cueData.getFaq()) {
                if (!TextUtils.isEmpty(item.getQuestion())) faq.add(item);
            }
        }
        // A new adapter replaces the old one on each update rather than changing it in place.
        mBinding.cueHelpList.setAdapter(new FaqAdapter(faq));
    }

    @Override
    public boolean onBackPressedPopToLightShow() {
        // Back that is not consumed here returns to the light show instead of leaving.
        return true;
    }

    private static class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.Holder> {
        private final List<CUEData.Faq> mItems;

        FaqAdapter(List<CUEData.Faq> items) {
            mItems = items;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(CueLiFaqBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            CUEData.Faq item = mItems.get(position);
            holder.binding.cueLiHelpTitle.setText(item.getQuestion());
            holder.binding.cueLiHelpBody.setText(item.getAnswer());
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final CueLiFaqBinding binding;

            Holder(CueLiFaqBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
