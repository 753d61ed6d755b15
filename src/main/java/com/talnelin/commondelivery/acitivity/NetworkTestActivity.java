/*
 * Runs four connectivity checks against the configured server and lists each check's name beside
 * its latest outcome. loadData resets every result to a pending text and starts a background
 * thread on runTests. That thread checks the active network, resolves the host, opens a TCP socket
 * and makes one HTTP request, in that order. Each outcome reaches the list through show, so the
 * shared results array is written and read only on the UI thread.
 */
package com.talnelin.commondelivery.acitivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.commondelivery.R;
import com.talnelin.commondelivery.databinding.ActivityNetworkTestBinding;

import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.net.UnknownHostException;

/**
 * 网络检测：依次检测网络连接、服务器域名解析、服务器端口连接和接口访问
 */
public class NetworkTestActivity extends MvvmActivity<ActivityNetworkTestBinding, MvvmBaseViewModel> {
    public final String[] names = {"网络连接", "域名解析", "服务器连接", "接口访问"};
    /**
     * results[i] is the outcome text for names[i] and shows as the second line of row i; entries
     * are null until loadData first fills them.
     */
    public final String[] results = new String[names.length];
    /**
     * Rows use the platform two-line layout, with the name in text1 and the result in text2, and
     * the row count is fixed at the number of checks.
     */
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(names[position]);
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(results[position]);
        }

        @Override
        public int getItemCount() {
            return names.length;
        }
    };
    private Thread testThread;

    @Override
    public int getLayoutId() {
        return R.layout.activity_network_test;
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        return null;
    }

    @Override
    public boolean shouldShowLoadingDialog() {
        return false;
    }

    @Override
    protected void loadData() {
        // A second request while a run is still alive is ignored, so one check thread runs at a
        // time.
        if (testThread != null && testThread.isAlive()) {
            return;
        }
        for (int i = 0; i < results.length; i++) {
            results[i] = "检测中...";
        }
        adapter.notifyDataSetChanged();
        testThread = new Thread(this::runTests, "network-test");
        testThread.start();
    }

    @Override
    protected void initViews() {
        binding.setTitleModel(new CommonTitleModel("网络检测", "重新检测", true, true));
        binding.setHandler(new ClickHelper((ClickHelper.RightBtnListener) v -> loadData()));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        loadData();
    }

    private void runTests() {
        // An unset address becomes empty, which gives no host, so the DNS, socket and HTTP checks
        // all end in their failure texts.
        String serverUrl = BaseApplication.serverUrl == null ? "" : BaseApplication.serverUrl;
        Uri uri = Uri.parse(serverUrl);
        String host = uri.getHost();
        // getPort() is -1 when no port is written, so https falls back to 443 and any other scheme
        // to 80; an explicit 8080 stays 8080.
        int port = uri.getPort() > 0 ? uri.getPort() : ("https".equals(uri.getScheme()) ? 443 : 80);
        ConnectivityManager manager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        show(0, info != null && info.isConnected() ? "已连接（" + info.getTypeName() + "）" : "网络未连接");
        long start = System.currentTimeMillis();
        try {
            if (host == null) {
                throw new UnknownHostException();
            }
            InetAddress address = InetAddress.getByName(host);
            show(1, "正常：" + host + " -> " + address.getHostAddress());
        } catch (Exception e) {
            show(1, "失败：" + host + " 无法解析");
        }
        start = System.currentTimeMillis();
        try (Socket socket = new Socket()) {
            // start was reset just above, so the reported time covers only this connect, capped by
            // the 5000 ms timeout; the socket is closed on leaving the block.
            socket.connect(new InetSocketAddress(host, port), 5000);
            show(2, "正常：" + host + ":" + port + "，耗时" + (System.currentTimeMillis() - start) + "ms");
        } catch (Exception e) {
            show(2, "失败：" + host + ":" + port + " 无法连接");
        }
        start = System.currentTimeMillis();
        HttpURLConnection connection = null;
        try {
            // The path is joined by plain concatenation, so it sits under the server address only
            // when that address ends with a slash.
            connection = (HttpURLConnection) new URL(serverUrl + "sys/personal-guide").openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // getResponseCode sends the request and waits for the status; any status other than
            // 200 is shown as abnormal, while a timeout or I/O error gives the failure text.
            int code = connection.getResponseCode();
            show(3, (code == 200 ? "正常" : "异常") + "：HTTP " + code + "，耗时" + (System.currentTimeMillis() - start) + "ms");
        } catch (Exception e) {
            show(3, "失败：接口无法访问");
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Called from the check thread; the write and the row refresh are posted to the UI thread,
     * where the adapter reads the array.
     */
    private void show(final int index, final String result) {
        runOnUiThread(() -> {
            results[index] = result;
            adapter.notifyItemChanged(index);
        });
    }
}
