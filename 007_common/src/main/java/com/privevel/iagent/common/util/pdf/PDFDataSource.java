package com.privevel.iagent.common.util.pdf;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.activation.DataSource;

/**
 * Mail attachment over a generated PDF. The bytes are taken from the stream each time
 * getInputStream is called, so the data source can be made before the PDF is written into it.
 */
public class PDFDataSource implements DataSource {

	private final ByteArrayOutputStream pdfStream;
	private final String contentType;

	public PDFDataSource(ByteArrayOutputStream pdfStream, String contentType) {
		this.pdfStream = pdfStream;
		this.contentType = contentType;
	}

	public String getContentType() {
		return contentType;
	}

	public InputStream getInputStream() throws IOException {
		return new ByteArrayInputStream(pdfStream.toByteArray());
	}

	public String getName() {
		return "statement.pdf";
	}

	/**
	 * The PDF is read only.
	 */
	public OutputStream getOutputStream() throws IOException {
		throw new IOException("PDFDataSource is read only");
	}
}
