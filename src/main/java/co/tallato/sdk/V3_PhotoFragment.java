/*
 * Shows one user photo with a status caption and the current user's name. newInstance puts a
 * UserPhoto into the fragment arguments, and onCreate reads it back. onViewCreated then binds the
 * views, tints the container by status and decodes the Base64 image data into a bitmap.
 */
package co.tallato.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.tallato.sdk.model.common.User;

public class V3_PhotoFragment extends Fragment {

    private static final String ARG_PHOTO = "PHOTO";
    private final String TAG = getClass().getSimpleName();
    private UserPhoto userPhoto;

    private RelativeLayout container;
    private ImageView photo;
    private TextView status;
    private TextView name;



    /**
     * Passing the photo as a Parcelable argument lets the fragment rebuild its state when the
     * system recreates it.
     */
    public static V3_PhotoFragment newInstance(UserPhoto photo) {
        V3_PhotoFragment fragment = new V3_PhotoFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PHOTO,photo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userPhoto = getArguments().getParcelable(ARG_PHOTO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_v3__photo, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Spoken by accessibility services when the view appears.
        view.announceForAccessibility(getResources().getString(R.string.v3_display_photo_voonly));

        setUpViews(view);
    }

    /**
     * Expects userPhoto to have been set by onCreate with a non-null status, because a switch on a
     * null String throws NullPointerException.
     */
    private void setUpViews(View view) {
        container = view.findViewById(R.id.container);
        photo = view.findViewById(R.id.photo);
        status = view.findViewById(R.id.status);
        name = view.findViewById(R.id.name);

        // "REJECTED" is shown red and "PENDING" yellow; any other status gets white.
        switch (userPhoto.getStatus()){
            case "REJECTED":
                container.setBackgroundColor(getActivity().getResources().getColor(R.color.v3_photo_red));
                break;
            case "PENDING":
                container.setBackgroundColor(getActivity().getResources().getColor(R.color.v3_photo_yellow));
                break;
            default:
                container.setBackgroundColor(getActivity().getResources().getColor(R.color.v3_photo_white));
        }

        photo.setImageBitmap(StringToBitMap(userPhoto.getData()));
        status.setText(userPhoto.getStatus());

        // The name is left unset when no user info is available.
        User  userResponse = TallatoSDK.SDKUtility.getUserInfo();
        if (userResponse!=null){
            name.setText(userResponse.getFullName());
        }

    }

    /**
     * Either a decoding exception or bytes that BitmapFactory cannot read as an image produce
     * null, so the ImageView gets no bitmap.
     */
    private Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }
}
