/*
 * Binds the four text views of the slogan layout under a ConstraintLayout root. inflate builds
 * R.layout.view_consumption_publicize_slogan, optionally adds it to a parent, and then calls bind.
 * bind checks each required TextView in a fixed order and either builds the holder or throws
 * NullPointerException naming the first ID it cannot find. The holder only keeps references and
 * sets no text itself.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

/**
 * 消费宣传标语
 */

public final class ConsumptionPublicizeSloganBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final TextView tvGuideRule;

    @androidx.annotation.NonNull
    public final TextView tvGuideRuleTip;

    @androidx.annotation.NonNull
    public final TextView tvGuideTitle;

    @androidx.annotation.NonNull
    public final TextView tvGuideTitleTip;

    private ConsumptionPublicizeSloganBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull TextView tvGuideRule, @androidx.annotation.NonNull TextView tvGuideRuleTip,
            @androidx.annotation.NonNull TextView tvGuideTitle, @androidx.annotation.NonNull TextView tvGuideTitleTip) {
        this.rootView = rootView;
        this.tvGuideRule = tvGuideRule;
        this.tvGuideRuleTip = tvGuideRuleTip;
        this.tvGuideTitle = tvGuideTitle;
        this.tvGuideTitleTip = tvGuideTitleTip;
    }

    @androidx.annotation.NonNull
    public static ConsumptionPublicizeSloganBinding bind(@androidx.annotation.NonNull View rootView) {
        // Holds the ID being checked so the shared throw below can name whichever lookup failed.
        // The first statement in the block assigns it, so it is set on every path out of the
        // block.
        int id;
        // Leaving this labeled block without returning means a lookup came back null, and only the
        // first missing view is reported. For example, if tv_guide_rule_tip and tv_guide_title are
        // both absent, id is R.id.tv_guide_rule_tip when control falls through, and tv_guide_title
        // is never searched.
        missingId:
        {
            id = R.id.tv_guide_rule;
            // findViewById searches the root itself and all its descendants. Assigning the result
            // to TextView casts it, so a view with this ID but another class throws
            // ClassCastException here instead of being reported as missing.
            TextView tvGuideRule = rootView.findViewById(R.id.tv_guide_rule);
            if (tvGuideRule != null) {
                id = R.id.tv_guide_rule_tip;
                TextView tvGuideRuleTip = rootView.findViewById(R.id.tv_guide_rule_tip);
                if (tvGuideRuleTip != null) {
                    id = R.id.tv_guide_title;
                    TextView tvGuideTitle = rootView.findViewById(R.id.tv_guide_title);
                    if (tvGuideTitle != null) {
                        id = R.id.tv_guide_title_tip;
                        TextView tvGuideTitleTip = rootView.findViewById(R.id.tv_guide_title_tip);
                        if (tvGuideTitleTip != null) {
                            // The root is cast only here, after all four lookups succeed. A root
                            // that is not a ConstraintLayout therefore throws ClassCastException
                            // only once every child has been found.
                            return new ConsumptionPublicizeSloganBinding((ConstraintLayout) rootView, tvGuideRule, tvGuideRuleTip, tvGuideTitle, tvGuideTitleTip);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static ConsumptionPublicizeSloganBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @androidx.annotation.NonNull
    public static ConsumptionPublicizeSloganBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so parent, if given, only supplies layout parameters.
        // attachToParent true requires a non-null parent, and the view is added after inflation
        // and before bind runs.
        View root = inflater.inflate(R.layout.view_consumption_publicize_slogan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
