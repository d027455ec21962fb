/*
 * Runnable that downloads one URL the way Update.downloadFile does, keeping Config folder paths
 * and flattening everything else to the file name, after first publishing the space-decoded URL in
 * the shared Update.currentUrl.
 */
import java.io.File;
import java.net.URL;
import java.nio.channels.Channels;

import org.apache.commons.io.FileUtils;

final class UrlDownloader implements Runnable {

	final String url;

	UrlDownloader(String s) {
		url=s;
	}

	@Override
	public void run() {
		try {
			String file;
			Update.currentUrl = url;
			while (Update.currentUrl.contains("%20")) {
				String tail = Update.currentUrl.substring(Update.currentUrl.indexOf("%20") + 3);
				String head = Update.currentUrl.substring(0, Update.currentUrl.indexOf("%20"));
				Update.currentUrl = head + " " + tail;
			}
			// The URL is requested exactly as given; only the published copy and the local file
			// name have %20 decoded.
			URL web = new URL(url);
			Channels.newChannel(web.openStream());
			file=url;
			while (file.contains("%20")) {
				String tail = file.substring(file.indexOf("%20") + 3);
				String head = file.substring(0, file.indexOf("%20"));
				file = head + " " + tail;
			}
			// config files keep their folder structure, everything else goes next to the program
			if (file.contains("/Config")) {
				file = file.substring(file.indexOf("Config"));
			} else {
				while (file.contains("/")) {
					file = file.substring(file.indexOf("/") + 1);
				}
			}
			System.out.println(file);
			File f = new File(file);
			if (f.exists()) {
				f.delete();
			}
			FileUtils.copyURLToFile(web, f);
		} catch (Throwable t) {
			// run cannot throw checked exceptions, so any failure is rethrown wrapped in an
			// unchecked AssertionError.
			throw new AssertionError(t);
		}
	}
}
