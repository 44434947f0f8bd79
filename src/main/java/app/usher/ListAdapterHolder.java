package app.usher;

import androidx.recyclerview.widget.RecyclerView;

public class ListAdapterHolder {

    public d.s.d.z<ConfigBase3> adapter;

    public ListAdapterHolder(RecyclerView recyclerView, RecyclerView.f_2 adapter)
    {
        this.adapter = new d.s.d.z<>(ConfigBase3.class,
                new d.s.d.z.a<ConfigBase3>(new d.s.d.a0(adapter)
                {
                    @Override
                    public int compare(Object o1, Object o2) {
                        ScannerLogModel viewModel1 = (ScannerLogModel) o1;
                        ScannerLogModel viewModel2 = (ScannerLogModel) o2;
                        Long createdAt1 = ((ScannerLogRecord) viewModel2.scannerLogEntity).createdAt;
                        Long createdAt2 = ((ScannerLogRecord) viewModel1.scannerLogEntity).createdAt;
                        return createdAt1.compareTo(createdAt2);
                    }

                    @Override
                    public boolean a(Object o, Object t1) {
                        return ((ConfigBase3) o).equals(t1);
                    }

                    @Override
                    public boolean b(Object t, Object t1) {
                        return ((ConfigBase3) t).equals(t1);
                    }

                    @Override
                    public void b(int index, int count) {
                        c.a_4.b(index, count);
                        recyclerView.g(index);
                    }
                }));
    }
}
