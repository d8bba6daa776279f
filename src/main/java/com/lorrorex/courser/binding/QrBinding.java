/*
 * Binds the three scanner views that view_qr inflates straight into a caller-supplied parent,
 * rather than into a root of its own. inflate requires that parent, inflates into it and binds the
 * parent, so getRoot returns the parent. bind looks the three ids up beneath it and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.BarcodeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.main.widget.QrView;

/**
 * @see ViewBinding
 */
public final class QrBinding implements ViewBinding {
    /**
     * The parent passed to inflate, or any view given to bind; typed as plain View, so no cast is
     * applied to it.
     */
    @androidx.annotation.NonNull
    private final View rootView;

    @androidx.annotation.NonNull
    public final BarcodeView barcodeView;
    @androidx.annotation.NonNull
    public final TextView statusView;
    @androidx.annotation.NonNull
    public final QrView viewfinderView;

    private QrBinding(@androidx.annotation.NonNull View rootView, @androidx.annotation.NonNull BarcodeView barcodeView,
                      @androidx.annotation.NonNull TextView statusView, @androidx.annotation.NonNull QrView viewfinderView) {
        this.rootView = rootView;
        this.barcodeView = barcodeView;
        this.statusView = statusView;
        this.viewfinderView = viewfinderView;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The null check enforces the NonNull annotation at run time, since without a parent there is
     * nowhere to put the inflated views.
     */
    @androidx.annotation.NonNull
    public static QrBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                    @androidx.annotation.NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to parent; its return value is not
        // used, because binding works from parent.
        inflater.inflate(R.layout.view_qr, parent);
        return bind(parent);
    }

    @androidx.annotation.NonNull
    public static QrBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId:
        {
            // Each id must resolve somewhere under rootView: a BarcodeView here, then a TextView
            // and a QrView. The first miss leaves id set to that id for the message.
            id = R.id.zxing_barcode_surface;
            BarcodeView barcodeView = rootView.findViewById(id);
            if (barcodeView == null) {
                break missingId;
            }

            id = R.id.zxing_status_view;
            TextView statusView = rootView.findViewById(id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.zxing_viewfinder_view;
            QrView viewfinderView = rootView.findViewById(id);
            if (viewfinderView == null) {
                break missingId;
            }

            return new QrBinding(rootView, barcodeView, statusView, viewfinderView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
