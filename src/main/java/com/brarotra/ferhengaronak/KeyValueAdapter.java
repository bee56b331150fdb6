/*
 * Renders each keyValue entry as one item_keyvalue row: a heading (peyv), two optional sections
 * (hemwate and wate), each with an underlined title, and up to four minak lines of left and right
 * text. getView reuses row views through a ViewHolder tag. It sets every text, alignment and
 * visibility on each call, so a recycled row keeps nothing from the entry it showed before. The
 * heading text decides left or right alignment, and a tap on any row is passed to the hosting
 * MainActivity.
 */
package com.brarotra.ferhengaronak;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class KeyValueAdapter extends ArrayAdapter<keyValue> {

    public KeyValueAdapter(Context context, ArrayList<keyValue> entries) {
        super(context, R.layout.item_keyvalue, entries);
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Both parameter objects are built fresh on each call and shared by several views in this
        // row only.
        LinearLayout.LayoutParams parameterRight = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parameterRight.gravity=(Gravity.RIGHT);
        LinearLayout.LayoutParams parameterLeft = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parameterLeft.gravity=(Gravity.LEFT);

        // Get the data item for this position
        keyValue keyValueItem = getItem(position);
        // The holder caches every child lookup so that findViewById runs once per inflated row
        // rather than on each scroll.
        ViewHolder holder;
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.item_keyvalue, parent, false);

            holder.tvPeyv = convertView.findViewById(R.id.tvPeyv);
            holder.tvHemwate = convertView.findViewById(R.id.tvHemwate);
            holder.tvHemwateTitle = convertView.findViewById(R.id.tvHemwateTitle);
            holder.tvWate = convertView.findViewById(R.id.tvWate);
            holder.tvWateTitle = convertView.findViewById(R.id.tvWateTitle);

            holder.MinakLinearLayout1 = convertView.findViewById(R.id.minakLinearlayout1);
            holder.MinakLinearLayout2 = convertView.findViewById(R.id.minakLinearlayout2);
            holder.MinakLinearLayout3 = convertView.findViewById(R.id.minakLinearlayout3);
            holder.MinakLinearLayout4 = convertView.findViewById(R.id.minakLinearlayout4);

            holder.tvMinakLeft1 = convertView.findViewById(R.id.tvMinakLeft1);
            holder.tvMinakRight1 = convertView.findViewById(R.id.tvMinakRight1);
            holder.tvMinakCenter1 = convertView.findViewById(R.id.tvMinakCenter1);
            holder.tvMinakLeft2 = convertView.findViewById(R.id.tvMinakLeft2);
            holder.tvMinakRight2 = convertView.findViewById(R.id.tvMinakRight2);
            holder.tvMinakCenter2 = convertView.findViewById(R.id.tvMinakCenter2);
            holder.tvMinakLeft3 = convertView.findViewById(R.id.tvMinakLeft3);
            holder.tvMinakRight3 = convertView.findViewById(R.id.tvMinakRight3);
            holder.tvMinakCenter3 = convertView.findViewById(R.id.tvMinakCenter3);
            holder.tvMinakLeft4 = convertView.findViewById(R.id.tvMinakLeft4);
            holder.tvMinakRight4 = convertView.findViewById(R.id.tvMinakRight4);
            holder.tvMinakCenter4 = convertView.findViewById(R.id.tvMinakCenter4);

            holder.tvMinakTitle = convertView.findViewById(R.id.tvMinakTitle);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Populate the data into the template view using the data object
        holder.tvPeyv.setText(keyValueItem.peyv);
        holder.tvHemwate.setText(keyValueItem.hemwate);
            holder.tvHemwateTitle.setText(keyValueItem.hemwateTitle);
            holder.tvHemwateTitle.getPaint().setUnderlineText(true);

        holder.tvWate.setText(keyValueItem.wate);
            holder.tvWateTitle.setText(keyValueItem.wateTitle);
            holder.tvWateTitle.getPaint().setUnderlineText(true);

        // minakLeft and minakRight must each hold at least four entries, since indexes 0 to 3 are
        // read without a check.
        holder.tvMinakLeft1.setText(keyValueItem.minakLeft[0]);
        holder.tvMinakRight1.setText(keyValueItem.minakRight[0]);
        // The center texts are always blanked, so a reused row never shows stale center text.
        holder.tvMinakCenter1.setText("");

        holder.tvMinakLeft2.setText(keyValueItem.minakLeft[1]);
        holder.tvMinakRight2.setText(keyValueItem.minakRight[1]);
        holder.tvMinakCenter2.setText("");

        holder.tvMinakLeft3.setText(keyValueItem.minakLeft[2]);
        holder.tvMinakRight3.setText(keyValueItem.minakRight[2]);
        holder.tvMinakCenter3.setText("");

        holder.tvMinakLeft4.setText(keyValueItem.minakLeft[3]);
        holder.tvMinakRight4.setText(keyValueItem.minakRight[3]);
        holder.tvMinakCenter4.setText("");
            holder.tvMinakTitle.setText(keyValueItem.minakTitle);
            holder.tvMinakTitle.getPaint().setUnderlineText(true);

        // When MainActivity.charCodeAt of the heading text is below 1400, the heading, hemwate and
        // minak title are aligned left with left-to-right text and wate goes right-to-left on the
        // right. Otherwise every one of these is mirrored. The wate section always takes the side
        // opposite the heading. tvWateTitle keeps its layout in both cases.
        if( MainActivity.charCodeAt(holder.tvPeyv.getText().toString()) < 1400 ){
            holder.tvPeyv.setLayoutParams(parameterLeft);
            holder.tvPeyv.setTextDirection(View.TEXT_DIRECTION_LTR);
            holder.tvHemwate.setLayoutParams(parameterLeft);
            holder.tvHemwate.setTextDirection(View.TEXT_DIRECTION_LTR);
                holder.tvHemwateTitle.setLayoutParams(parameterLeft);
                holder.tvHemwateTitle.setTextDirection(View.TEXT_DIRECTION_LTR);
            holder.tvWate.setLayoutParams(parameterRight);
            holder.tvWate.setTextDirection(View.TEXT_DIRECTION_RTL);
                holder.tvMinakTitle.setLayoutParams(parameterLeft);
                holder.tvMinakTitle.setTextDirection(View.TEXT_DIRECTION_LTR);
        }else{
            holder.tvPeyv.setLayoutParams(parameterRight);
            holder.tvPeyv.setTextDirection(View.TEXT_DIRECTION_RTL);
            holder.tvHemwate.setLayoutParams(parameterRight);
            holder.tvHemwate.setTextDirection(View.TEXT_DIRECTION_RTL);
                holder.tvHemwateTitle.setLayoutParams(parameterRight);
                holder.tvHemwateTitle.setTextDirection(View.TEXT_DIRECTION_RTL);
            holder.tvWate.setLayoutParams(parameterLeft);
            holder.tvWate.setTextDirection(View.TEXT_DIRECTION_LTR);
                holder.tvMinakTitle.setLayoutParams(parameterRight);
                holder.tvMinakTitle.setTextDirection(View.TEXT_DIRECTION_RTL);
        }

        // Each section is hidden together with its title when its text is empty, and shown again
        // otherwise. Both branches are needed because a recycled row may have been hidden for a
        // previous entry.
        if (holder.tvHemwate.getText().toString().equals("")){
            holder.tvHemwate.setVisibility(View.GONE);
            holder.tvHemwateTitle.setVisibility(View.GONE);
        }
        else{
            holder.tvHemwate.setVisibility(View.VISIBLE);
            holder.tvHemwateTitle.setVisibility(View.VISIBLE);
        }

        if (holder.tvWate.getText().toString().equals("")){
            holder.tvWate.setVisibility(View.GONE);
            holder.tvWateTitle.setVisibility(View.GONE);
        }
        else{
            holder.tvWate.setVisibility(View.VISIBLE);
            holder.tvWateTitle.setVisibility(View.VISIBLE);
        }

        // Only the first minak line controls the minak title, so an entry whose first left text is
        // empty hides the whole title even if later lines have text.
        if (holder.tvMinakLeft1.getText().toString().equals("")){
            holder.MinakLinearLayout1.setVisibility(View.GONE);
            holder.tvMinakTitle.setVisibility(View.GONE);
        }
        else {
            holder.MinakLinearLayout1.setVisibility(View.VISIBLE);
            holder.tvMinakTitle.setVisibility(View.VISIBLE);
        }

        if (holder.tvMinakLeft2.getText().toString().equals("")){
            holder.MinakLinearLayout2.setVisibility(View.GONE);
        }
        else{
            holder.MinakLinearLayout2.setVisibility(View.VISIBLE);
        }
        if (holder.tvMinakLeft3.getText().toString().equals("")){
            holder.MinakLinearLayout3.setVisibility(View.GONE);
        }
        else{
            holder.MinakLinearLayout3.setVisibility(View.VISIBLE);
        }
        if (holder.tvMinakLeft4.getText().toString().equals("")){
            holder.MinakLinearLayout4.setVisibility(View.GONE);
        }
        else{
            holder.MinakLinearLayout4.setVisibility(View.VISIBLE);
        }
        // A new listener replaces the old one on every bind. The adapter's context must be a
        // MainActivity, or the cast throws when the row is tapped.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 ( (MainActivity) getContext()).onListViewClick();
            }
        });
        // Return the completed view to render on screen
        return convertView;
    }

    // View lookup cache
    private static class ViewHolder {
        LinearLayout MinakLinearLayout1;
        LinearLayout MinakLinearLayout2;
        LinearLayout MinakLinearLayout3;
        LinearLayout MinakLinearLayout4;

        TextView tvHemwateTitle;
        TextView tvHemwate;

        TextView tvWateTitle;
        TextView tvWate;

        TextView tvMinakTitle;

        TextView tvMinakLeft1;
        TextView tvMinakRight1;
        TextView tvMinakCenter1;
        TextView tvMinakLeft2;
        TextView tvMinakRight2;
        TextView tvMinakCenter2;
        TextView tvMinakLeft3;
        TextView tvMinakRight3;
        TextView tvMinakCenter3;
        TextView tvMinakLeft4;
        TextView tvMinakRight4;
        TextView tvMinakCenter4;

        TextView tvPeyv;
    }
}
