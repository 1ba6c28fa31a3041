/*
 * Uploads a local file or a byte array to a server as one multipart POST on an AsyncTask, and
 * reports start, percent progress and the outcome to an optional UploadListener. Either upload
 * method stores the payload, type and extension in fields and then calls execute, so the listener
 * must be set first and each instance can upload only once. The multipart entity gets this object
 * as its write listener, and onWriting turns the byte counts it reports into a percentage for
 * onUploading. A status-200 response supplies the file URL; without one, onPostExecute reports an
 * error.
 */
package com.zalrivo.aframework.network;

import android.os.AsyncTask;

import java.io.File;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

/**
 * 文件上传器
 *
 */
public class FileUploader extends AsyncTask<String, Integer, String>
        implements UploadMultipartEntity.WriteListener {

    public interface UploadListener {
        public void onStart(long totalSize);

        /**
         * 通知监听器上传进度
         *
         * @param progress 进度（百分比）
         */
        public void onUploading(int progress);

        /**
         * 通知监听器上传完成
         *
         * @param filePath 上传完成的文件路径
         * @param url      上传完成后的url
         */
        public void onComplete(String filePath, String url);

        /**
         * 通知监听器上传错误
         *
         * @param filePath 文件路径
         */
        public void onError(String filePath);
    }

    private String serverUrl;
    private UploadListener listener;
    private int progress;
    /**
     * Set only by the file variant of upload; when it is present, doInBackground sends a file part
     * instead of the byte part.
     */
    String filePath;
    String exName;
    String fileType;
    String fileUrl;
    /**
     * Progress denominator, taken from the file length or the array length.
     */
    long totalSize;
    /**
     * Running total of the bytes reported through onWriting.
     */
    long sendCount;
    byte[] data;

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public UploadListener getListener() {
        return listener;
    }

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }


    public FileUploader(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    /**
     * 开始上传
     *
     * @param fileType 上传文件类型（在服务端区分）
     * @param filePath 上传文件路径（本地的）
     */
    public void upload(String fileType, String filePath) {
        File file = new File(filePath);
        totalSize = file.length();
        this.fileType = fileType;
        this.filePath = filePath;
        this.exName = getFileExtension(file);
        this.execute();
    }


    /**
     * 获取文件扩展名
     */
    private String getFileExtension(File file) {
        String text = file.getName();
        // Returns the text after the last dot, or empty when there is no dot or the only dot
        // starts the name: "a.tar.gz" gives "gz" and ".profile" gives "".
        return (text.lastIndexOf(".") != -1 && text.lastIndexOf(".") != 0) ? text
                .substring(text.lastIndexOf(".") + 1) : "";
    }

    /**
     * In the byte variant filePath stays null, so onComplete or onError receives a null path.
     */
    public void upload(byte[] data, String fileType, String exName) {
        totalSize = data.length;
        this.data = data;
        this.fileType = fileType;
        this.exName = exName;
        this.execute();
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before the request, so onStart receives the size that upload
        // recorded.
        if (listener != null) {
            listener.onStart(totalSize);
        }
    }

    @Override
    protected String doInBackground(String... args) {
        String serverResponse = null;
        HttpClient httpClient = new DefaultHttpClient();
        HttpContext httpContext = new BasicHttpContext();
        HttpPost httpPost = new HttpPost(serverUrl);
        try {
            // Passing this makes the entity report the byte counts it writes to onWriting.
            UploadMultipartEntity multipartContent = new UploadMultipartEntity(this);
            // 有本地文件路径时传文件，否则传字节数据
            if (filePath != null && filePath.length() > 0)
                multipartContent.addPart("data", new FileBody(new File(filePath)));
            else
                multipartContent.addPart("data", new ByteArrayBody(data, "fileName"));
            multipartContent.addPart("exName", new StringBody(exName));
            multipartContent.addPart("fileType", new StringBody(fileType));
            httpPost.setEntity(multipartContent);
            HttpResponse response = httpClient.execute(httpPost, httpContext);
            serverResponse = EntityUtils.toString(response.getEntity());
            // The raw response body of a 200 answer is used as the uploaded file's url.
            if (response.getStatusLine().getStatusCode() == 200) {
                fileUrl = serverResponse;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serverResponse;
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        if (listener != null) {
            listener.onUploading(progress[0]);
        }
    }

    /**
     * Called whether or not the request succeeded. After a failure, fileUrl is null and the
     * listener gets onError.
     */
    @Override
    protected void onPostExecute(String result) {
        if (listener != null && fileUrl == null) {
            listener.onError(filePath);
        } else if (listener != null) {
            listener.onComplete(filePath, fileUrl);
        }
    }

    @Override
    protected void onCancelled() {
    }

    @Override
    public void onWriting(long count) {
        sendCount = sendCount + count;
        if (totalSize != 0) {
            // For example, 500 of 2000 bytes sent gives 25. The value is capped at 100, and an
            // empty payload reports 100 at once.
            progress = (int) ((float) sendCount / totalSize * 100.0);
            if (progress > 100)
                progress = 100;
        } else {
            progress = 100;
        }
        // publishProgress delivers the value to onProgressUpdate on the UI thread.
        publishProgress(progress);
    }

    public int getProgress() {
        return progress;
    }

}
