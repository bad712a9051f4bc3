/*
 * Shows a category's name as a single TextView: getInstance puts the CategoryModel in the
 * fragment's arguments, which survive recreation, and onCreateView reads it back from there.
 */
package jesus.SongsVideos.English.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jesus.SongsVideos.English.model.CategoryModel;

public class VideoLatestFragment extends Fragment {

    public static VideoLatestFragment getInstance(CategoryModel category) {
        Bundle args = new Bundle();
        args.putSerializable("category", category);
        VideoLatestFragment fragment = new VideoLatestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView name = new TextView(getActivity());
        // This needs a fragment made by getInstance; otherwise getArguments() is null.
        name.setText(((CategoryModel) getArguments().getSerializable("category")).name);
        return name;
    }
}
