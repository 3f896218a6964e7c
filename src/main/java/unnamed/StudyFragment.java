/*
 * Lists the study_files resource names in a plain ListView. A tap starts WpsDocActivity with the
 * tapped name in the "fileName" extra. The array kept in files is the same one given to the
 * adapter, so a list position indexes straight into it.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import cn.syrerex.net.shuxue.R;
import cn.syrerex.net.shuxue.officedoc.WpsDocActivity;

/**
 * 学习: the study documents, each opening WpsDocActivity.
 */
public class StudyFragment extends Fragment implements AdapterView.OnItemClickListener {
    public String[] files;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = (ListView) inflater.inflate(R.layout.fragment_list, container, false);
        // The array is kept in the field so that onItemClick can map a tapped position back to its
        // file name.
        files = getResources().getStringArray(R.array.study_files);
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, files));
        listView.setOnItemClickListener(this);
        return listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), WpsDocActivity.class);
        intent.putExtra("fileName", files[position]);
        startActivity(intent);
    }
}
