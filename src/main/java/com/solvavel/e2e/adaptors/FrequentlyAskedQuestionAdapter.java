/*
 * Binds a list of FAQ records to list rows, each showing the question and the start of its short
 * answer over alternating background colors. The constructor keeps the caller's list as the
 * displayed list and copies its entries into a second list, which filter() later uses to rebuild
 * the displayed one. filter() clears and refills the caller's own list object, so that list
 * changes with each search. Entries the caller adds after construction are not in the copy that
 * filter() draws from.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.FrequentlyAskedQuestionPojo;
import com.solvavel.ensource_lasco.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FrequentlyAskedQuestionAdapter extends BaseAdapter {

    private static final String TAG = "Frequenlty Asked Qouestion Adapter";
    private Context mContext;
    private LayoutInflater mInflater;
    private List<FrequentlyAskedQuestionPojo> mFrequentlyAskedQuestionList;
    private ViewHolder mViewHolder;
    private ArrayList<FrequentlyAskedQuestionPojo> mSearchFrequentlyAskedQuestionList;
    private int[] colors = new int[]{Color.parseColor("#e9e4e1"), Color.parseColor("#fcf7f4")};

    public FrequentlyAskedQuestionAdapter(Context context, List<FrequentlyAskedQuestionPojo> list) {
        mContext = context;
        this.mFrequentlyAskedQuestionList = list;
        mSearchFrequentlyAskedQuestionList = new ArrayList<FrequentlyAskedQuestionPojo>();
        mSearchFrequentlyAskedQuestionList.addAll(mFrequentlyAskedQuestionList);
    }

    @Override
    public int getCount() {
        return mFrequentlyAskedQuestionList.size();
    }

    @Override
    public Object getItem(int position) {
        return mFrequentlyAskedQuestionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final FrequentlyAskedQuestionPojo faq = mFrequentlyAskedQuestionList.get(position);
        mViewHolder = new ViewHolder();

        // A null convertView means no recycled row is available, so a row is inflated and its
        // views are looked up once and stored as the tag; otherwise the holder stored on the
        // recycled view is reused.
        if (convertView == null) {
            mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.frequently_asked_question_row_item, null);

            mViewHolder.mFrequentlyQuestion = (TextView) convertView.findViewById(R.id.frequentlyaskedquestionRowList);

            mViewHolder.mFrequentlyAnswer = (TextView) convertView.findViewById(R.id.answerRowList);

            convertView.setTag(mViewHolder);

        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        if (faq != null) {
            mViewHolder.mFrequentlyQuestion.setText(faq.getQuestion());
            try {
                // substring(0, 20) throws for answers shorter than 20 characters, and the catch
                // then shows the whole answer: a 12-character answer appears unchanged, while a
                // 50-character one shows its first 20 characters followed by "...".
                mViewHolder.mFrequentlyAnswer.setText(faq.getShortAnswer().substring(0, 20) + "...");
            } catch (Exception ex) {
                mViewHolder.mFrequentlyAnswer.setText(faq.getShortAnswer());
            }
        }

        //Alternating the row color
        if (position % 2 == 0) {
            // Set on every call because a recycled view keeps the color of the row it last showed;
            // positions 0, 2, 4 get the first color and 1, 3, 5 the second.
            convertView.setBackgroundColor(colors[0]);
        } else {
            convertView.setBackgroundColor(colors[1]);
        }

        return convertView;
    }

    private class ViewHolder {
        private TextView mFrequentlyQuestion, mFrequentlyAnswer;
    }

    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        mFrequentlyAskedQuestionList.clear();
        if (charText.length() == 0) {
            mFrequentlyAskedQuestionList.addAll(mSearchFrequentlyAskedQuestionList);
        } else {
            for (FrequentlyAskedQuestionPojo wp : mSearchFrequentlyAskedQuestionList) {
                if (wp.getQuestion().toLowerCase(Locale.getDefault()).contains(charText)) {
                    mFrequentlyAskedQuestionList.add(wp);
                }
            }
        }
        // Tells the attached list to redraw from the rebuilt contents.
        notifyDataSetChanged();
    }
}
