/*
 * Builds a single-file multipart/form-data body and streams it to an output stream, reporting
 * progress as it goes. getContentType gives the header value, and its boundary must match the one
 * writeTo writes. Callers therefore set that header before calling writeTo once per request.
 */
package com.core.net;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * multipart/form-data 上传体（一个文件），写出时报告已写出的字节数
 */
public class CustomMultipartEntity {

	public interface ProgressListener {
		void onProgress(long bytes);
	}

	private static final String BOUNDARY = "----CoreMultipartBoundary";
	private final File file;
	private final ProgressListener listener;

	public CustomMultipartEntity(File file, ProgressListener listener) {
		this.file = file;
		this.listener = listener;
	}

	public String getContentType() {
		return "multipart/form-data; boundary=" + BOUNDARY;
	}

	public void writeTo(OutputStream out) throws IOException {
		String head = "--" + BOUNDARY + "\r\n"
				+ "Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n"
				+ "Content-Type: application/octet-stream\r\n\r\n";
		out.write(head.getBytes("UTF-8"));
		// Only file bytes are counted, not the part header or the closing boundary. For a
		// 10000-byte file read in 4096-byte chunks, the listener sees 4096, 8192 and then 10000.
		long transferred = 0;
		InputStream in = new FileInputStream(file);
		try {
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
				transferred += n;
				if (listener != null) {
					listener.onProgress(transferred);
				}
			}
		} finally {
			// Closing in finally releases the file even if a write to out throws. In that case the
			// closing boundary is never written.
			in.close();
		}
		// The leading CRLF ends the file data, and the trailing "--" after the boundary marks this
		// as the last part.
		out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
		out.flush();
	}
}
