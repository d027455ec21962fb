import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class DeleteFolderRecursively {
  // Deletes ./Config with everything in it; does nothing when it isn't there.
  public static void main() throws IOException {
    FileUtils.deleteDirectory(new File("Config"));
  }
}
