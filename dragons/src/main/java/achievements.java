/*
 * Lists achievements and awards the ones the logged-in profile has newly earned. setAch reloads
 * four parallel static arrays from the files in Config/Achievements. getData reads the profile's
 * saved flags, one 0 or 1 per achievement, in the same index order. listAchievements prints each
 * achievement's requirements with a V or X mark and a done count. checkAchievement tests each
 * unfinished achievement against the profile's dragon files, prints the newly earned ones and
 * passes the updated flags to user.setData; both call setAch first, so the arrays match the config
 * folder at that moment.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;

public class achievements {
	/**
	 * anum, actions, nums and msgs are parallel arrays: index i in each holds the number, action
	 * list, count list and message read from the same config file, so setAch fills all four
	 * together.
	 */
	static int[] anum;
	static String[] actions;
	static String[] nums;
	static String[] msgs;
	/**
	 * Prints every achievement with its requirements. With a profile, each one gets a V or X from
	 * the saved flags and a completed count is shown. Without a profile, they are listed unmarked
	 * and the count is 0.
	 */
	public static void listAchievements() {
		setAch();
		String users = user.user;
		String text = "";
		text += "Achievements (Completed has V not completed has X) on profile " + users + ":\n";
		int dones = 0;
		// An empty user name means no profile is logged in, so there are no flags to read.
		if (!users.equals("")) {

			// copyOf pads with 0 when data.txt has fewer values than there are achievements and
			// drops extra values, so data[i] is valid for every i below anum.length and a missing
			// entry reads as not done.
			int[] data = Arrays.copyOf(getData(), anum.length);
			String all = "";
			for (int i = 0; i < anum.length; i++) {
				String number = anum[i] + "";
				String action = actions[i];
				String actnum = nums[i];
				String message = msgs[i];
				String require = "";
				// Several actions are stored comma-separated, with their counts in the same order
				// in nums: actions "level,exp" with nums "5,100" give "have level as 5 and have
				// exp as 100".
				if (action.contains(",")) {
					// commas plus one gives the piece count; each pass but the last cuts off the
					// text before the next comma, and the last pass takes what remains.
					String[] acts = new String[commas(action) + 1];
					for (int r = 0; r < acts.length; r++) {
						if (action.contains(",")) {
							acts[r] = action.substring(0, action.indexOf(","));
							action = action.substring(action.indexOf(",") + 1);
						} else {
							acts[r] = action.substring(0);
						}
					}
					// Counts are split the same way, and each action needs a count at the same
					// position.
					String[] actns = new String[commas(actnum) + 1];
					for (int c = 0; c < actns.length; c++) {
						if (actnum.contains(",")) {
							actns[c] = actnum.substring(0, actnum.indexOf(","));
							actnum = actnum.substring(actnum.indexOf(",") + 1);
						} else {
							actns[c] = actnum.substring(0);
						}
					}
					// Every pair but the last ends with a space, and the last pair is prefixed
					// with "and", which builds the joined sentence shown above.
					for (int o = 0; o < acts.length; o++) {
						if (acts.length - 1 != o) {
							require += "have " + acts[o] + " as " + actns[o] + " ";
						} else {
							require += "and have " + acts[o] + " as " + actns[o];
						}
					}
				} else {
					require = "have " + action + " as " + actnum;
				}
				// data[i] is paired with the i-th config file as listFiles returned it, so the
				// order of data.txt must match that order; a file added since it was written is not done.
				if (data[i] == 1) {
					dones += 1;
					all += "V " + number + ". Requirements: " + require + " \nMessage: " + message + "\n";
				} else {
					all += "X " + number + ". Requirements: " + require + "\n";
				}
			}
			text += all + "\n";
			// Completed count over total, for example 3/7 when three of seven flags are 1.
			text += dones + "/" + anum.length + "\n";
			Run.outln(text);
		} else {
			// Same requirement text as above, but no flags are read, so no V or X mark and no
			// message is shown.
			String all = "";
			for (int i = 0; i < anum.length; i++) {
				String number = anum[i] + "";
				String action = actions[i];
				String actnum = nums[i];
				String message = msgs[i];
				String require = "";
				if (action.contains(",")) {
					String[] acts = new String[commas(action) + 1];
					for (int r = 0; r < acts.length; r++) {
						if (action.contains(",")) {
							acts[r] = action.substring(0, action.indexOf(","));
							action = action.substring(action.indexOf(",") + 1);
						} else {
							acts[r] = action.substring(0);
						}
					}
					String[] actns = new String[commas(actnum) + 1];
					for (int c = 0; c < actns.length; c++) {
						if (actnum.contains(",")) {
							actns[c] = actnum.substring(0, actnum.indexOf(","));
							actnum = actnum.substring(actnum.indexOf(",") + 1);
						} else {
							actns[c] = actnum.substring(0);
						}
					}
					for (int o = 0; o < acts.length; o++) {
						if (acts.length - 1 != o) {
							require += "have " + acts[o] + " as " + actns[o] + " ";
						} else {
							require += "and have " + acts[o] + " as " + actns[o];
						}
					}
				} else {
					require = "have " + action + " as " + actnum;
				}
				all += number + ". Requirements: " + require + "\n";
			}
			text += all + "\n";
			text += "0/" + anum.length + "\n";
			Run.outln(text);
		}
	}
	/**
	 * Counts comma characters one at a time. The result plus one is the number of comma-separated
	 * pieces, and an empty string gives 0.
	 */
	public static int commas(String text) {
		int commas = 0;
		for (int i = 0; i < text.length(); i++) {
			if (text.substring(i, i + 1).contains(",")) {
				commas += 1;
			}
		}
		return commas;
	}
	/**
	 * Counts '.' characters the same way commas counts commas.
	 */
	public static int periods(String text) {
		int periods = 0;
		for (int i = 0; i < text.length(); i++) {
			if (text.substring(i, i + 1).contains(".")) {
				periods += 1;
			}
		}
		return periods;
	}
	/**
	 * Reads the current profile's flag file and returns one int per "|"-separated value. When the
	 * file does not exist, stats stays empty and the array has length 0, which callers pad with
	 * zeros.
	 */
	public static int[] getData() {
		File dataInfo = new File("Dragons/" + user.user + "/data/data.txt");
		String stats = "";
		String line = null;
		if (dataInfo.exists()) {
			try {
// FileReader reads text files in the default encoding.
				FileReader fileReader = new FileReader(dataInfo);
				BufferedReader bufferedReader = new BufferedReader(fileReader);
				// Lines are joined with no separator, so values must be split by "|" rather than
				// by line breaks.
				while ((line = bufferedReader.readLine()) != null) {
					stats += line;
				}
				bufferedReader.close();
			} catch (IOException e) {
				stats = "A fatal error has occured. Please try again later.";
			}
		}
		// One slot per value, with "|" between values: "0|1|0" gives 3 slots, a missing file none.
		int[] data = new int[stats.equals("") ? 0 : stats.split("\\|").length];
		// Each pass but the last parses the text before the next "|" and drops it from stats; the
		// last pass parses the rest, so "1|0|1" gives {1, 0, 1}.
		for (int i = 0; i < data.length; i++) {
			if (data.length - 1 != i) {
				data[i] = Integer.parseInt(stats.substring(0, stats.indexOf("|")));
				stats = stats.substring(stats.indexOf("|") + 1);
			} else {
				data[i] = Integer.parseInt(stats.substring(0));
			}
		}
		return data;
	}
	/**
	 * Loads each file in Config/Achievements into the four arrays, one slot per file; subfolders
	 * are left out.
	 */
	public static void setAch() {
		File folder = new File("Config/Achievements/");
		// Slot order follows the order listFiles returns; the data.txt flags and the index list in
		// checkAchievement are matched to these slots by position.
		File[] listOfFiles = folder.listFiles(File::isFile);
		anum = new int[listOfFiles.length];
		actions = new String[listOfFiles.length];
		nums = new String[listOfFiles.length];
		msgs = new String[listOfFiles.length];
		for (int i = 0; i < listOfFiles.length; i++) {
			if (listOfFiles[i].isDirectory()) {
			} else {
				File dataInfo = new File("Config/Achievements/" + listOfFiles[i].getName());
				String stats = "";
				String line = null;
				if (dataInfo.exists()) {
					try {
// FileReader reads text files in the default encoding.
						FileReader fileReader = new FileReader(dataInfo);
						BufferedReader bufferedReader = new BufferedReader(fileReader);
						while ((line = bufferedReader.readLine()) != null) {
							// Lines keep their newlines, and the labels below are found by indexOf
							// over the whole text, so a field may span lines.
							stats += line + "\n";
						}
						bufferedReader.close();
					} catch (IOException e) {
						stats = "A fatal error has occured. Please try again later.";
					}
				}
				// The achievement number is the file name up to its first dot, so "12.txt" gives
				// 12; that prefix must parse as an int.
				String filen = listOfFiles[i].getName().substring(0, listOfFiles[i].getName().indexOf("."));
				anum[i] = Integer.parseInt(filen);
				// Each field is the text after its label up to a marker: "a: " to "!", "n: " to
				// "@", "m: " to "#". indexOf finds the first of each, so no marker may appear in
				// the file before the label it closes.
				actions[i] = stats.substring(stats.indexOf("a: ") + 3, stats.indexOf("!"));
				nums[i] = stats.substring(stats.indexOf("n: ") + 3, stats.indexOf("@"));
				msgs[i] = stats.substring(stats.indexOf("m: ") + 3, stats.indexOf("#"));
			}
		}
	}
	/**
	 * Tests every achievement whose saved flag is 0, sets the flag to 1 when all its requirements
	 * hold, prints a line per newly completed achievement and saves the flags. Flags that are
	 * already 1 are not rechecked and are never set back to 0.
	 */
	public static void checkAchievement() {
		setAch();
		String users = user.user;
		if (users.equals("")) {
			Run.outln("You cannot check for achievements because you are not on a user profile. Login to a user profile to check for achievements.");
		} else {
			String notDone = "";
			// Padded to the achievement count as in listAchievements, so an achievement without a
			// saved flag starts unfinished.
			int[] data = Arrays.copyOf(getData(), anum.length);
			// Builds a comma-separated list of indexes whose flag is 0. ck is true when every
			// later flag is 1, which marks this as the last 0, so no comma follows it: flags
			// {0,1,0,1} add "0," and then "2", giving "0,2".
			for (int a = 0; a < data.length; a++) {
				if (data[a] == 0) {
					boolean ck = true;
					for (int h = a + 1; h < data.length; h++) {
						if (data[h] != 1) {
							ck = false;
						}
					}
					if (data.length - 1 == a) {
						notDone += a + "";
					} else if (!ck) {
						notDone += a + ",";
					} else if (ck) {
						notDone += a + "";
					}
					ck = true;
				}
			}
			String all = "";
			// An empty list means every flag is already 1.
			if (notDone.equals("")) {
				Run.outln("You have completed all of the achievements so there is none to check.");
			} else {
				// Turns the index list back into ints, cutting at each comma the way getData cuts
				// at "|"; "0,2" gives {0, 2}.
				int[] thenums = new int[commas(notDone) + 1];
				for (int g = 0; g < thenums.length; g++) {
					if (thenums.length - 1 != g) {
						thenums[g] = Integer.parseInt(notDone.substring(0, notDone.indexOf(",")));
						notDone = notDone.substring(notDone.indexOf(",") + 1);
					} else {
						thenums[g] = Integer.parseInt(notDone.substring(0));
					}
				}
				for (int i = 0; i < thenums.length; i++) {
					int theI = thenums[i];
					String number = anum[theI] + "";
					String action = actions[theI];
					String actnum = nums[theI];
					String message = msgs[theI];
					// With several actions, all of them must hold: is starts true, and the first
					// failed check sets it to false, which also ends the loop.
					if (action.contains(",")) {
						String[] acts = new String[commas(action) + 1];
						for (int r = 0; r < acts.length; r++) {
							if (action.contains(",")) {
								acts[r] = action.substring(0, action.indexOf(","));
								action = action.substring(action.indexOf(",") + 1);
							} else {
								acts[r] = action.substring(0);
							}
						}
						String[] actns = new String[commas(actnum) + 1];
						for (int c = 0; c < actns.length; c++) {
							if (actnum.contains(",")) {
								actns[c] = actnum.substring(0, actnum.indexOf(","));
								actnum = actnum.substring(actnum.indexOf(",") + 1);
							} else {
								actns[c] = actnum.substring(0);
							}
						}
						// An action name that matches none of the branches below leaves is
						// unchanged, so it does not block completion.
						boolean is = true;
						for (int h = 0; h < acts.length && is; h++) {
							int needed = Integer.parseInt(actns[h]);
							// Met when any file in the profile folder has a level of at least the
							// count. Each file is read as a dragon named by the file name up to
							// its first dot, and the level is the number between "Level: " and "%"
							// in Dragon.dragonStats.
							if (acts[h].equals("level")) {
								boolean stop = false;
								boolean has = false;
								File folder = new File("Dragons/" + user.user + "/");
								File[] listOfFiles = folder.listFiles();
								for (int j = 0; j < listOfFiles.length && !stop; j++) {
									// Directories such as the data folder that holds data.txt are
									// skipped, so only files count as dragons.
									if (listOfFiles[j].isDirectory()) {
									} else {
										String dragon = listOfFiles[j].getName();
										dragon = dragon.substring(0, dragon.indexOf("."));
										String stats = Dragon.dragonStats(dragon);
										// Both markers are found with indexOf over the whole stats
										// text, so "%" must first appear after the label.
										int level = Integer.parseInt(stats.substring(stats.indexOf("Level: ") + 7,
												stats.indexOf("%")));
										if (level >= needed) {
											stop = true;
											has = true;
										}
									}
								}
								if (!has) {
									is = false;
								}
							} else if (acts[h].equals("created")) {
								File folder = new File("Dragons/" + user.user + "/");
								File[] files = folder.listFiles();
								boolean stop = false;
								boolean has = false;
								for (int j = 0; j < files.length && !stop; j++) {
									if (files[j].isDirectory()) {
									} else {
										has = true;
										stop = true;
									}
								}
								if (!has) {
									is = false;
								}
							} else if (acts[h].equals("createu")) {
								File folder = new File("Dragons/");
								File[] files = folder.listFiles();
								boolean stop = false;
								boolean has = false;
								for (int j = 0; j < files.length && !stop; j++) {
									if (files[j].isDirectory()) {
										has = true;
										stop = true;
									}
								}
								if (!has) {
									is = false;
								}
							} else if (acts[h].equals("prestige")) {
								boolean stop = false;
								boolean has = false;
								File folder = new File("Dragons/" + user.user + "/");
								File[] listOfFiles = folder.listFiles();
								for (int j = 0; j < listOfFiles.length && !stop; j++) {
									if (listOfFiles[j].isDirectory()) {
									} else {
										String dragon = listOfFiles[j].getName();
										dragon = dragon.substring(0, dragon.indexOf("."));
										String stats = Dragon.dragonStats(dragon);
										int prestige = Integer.parseInt(stats.substring(stats.indexOf("Prestige: ") + 10,
												stats.indexOf("@")));
										if (prestige >= needed) {
											stop = true;
											has = true;
										}
									}
								}
								if (!has) {
									is = false;
								}
							} else if (acts[h].equals("exp")) {
								boolean stop = false;
								boolean has = false;
								File folder = new File("Dragons/" + user.user + "/");
								File[] listOfFiles = folder.listFiles();
								for (int j = 0; j < listOfFiles.length && !stop; j++) {
									if (listOfFiles[j].isDirectory()) {
									} else {
										String dragon = listOfFiles[j].getName();
										dragon = dragon.substring(0, dragon.indexOf("."));
										String stats = Dragon.dragonStats(dragon);
										int exp = Integer.parseInt(
												stats.substring(stats.indexOf("Exp: ") + 5, stats.indexOf("$")));
										if (exp >= needed) {
											stop = true;
											has = true;
										}
									}
								}
								if (!has) {
									is = false;
								}
							} else if (acts[h].equals("boss")) {
								boolean stop = false;
								boolean has = false;
								File folder = new File("Dragons/" + user.user + "/");
								File[] listOfFiles = folder.listFiles();
								for (int j = 0; j < listOfFiles.length && !stop; j++) {
									if (listOfFiles[j].isDirectory()) {
									} else {
										String dragon = listOfFiles[j].getName();
										dragon = dragon.substring(0, dragon.indexOf("."));
										String stats = Dragon.dragonStats(dragon);
										int onBoss = Integer.parseInt(
												stats.substring(stats.indexOf("onBoss: ") + 8, stats.indexOf("&")));
										if (onBoss >= needed) {
											stop = true;
											has = true;
										}
									}
								}
								if (!has) {
									is = false;
								}
							} else if (acts[h].equals("boss3")) {
								boolean stop = false;
								boolean has = false;
								File folder = new File("Dragons/" + user.user + "/");
								File[] listOfFiles = folder.listFiles();
								for (int j = 0; j < listOfFiles.length && !stop; j++) {
									if (listOfFiles[j].isDirectory()) {
									} else {
										String dragon = listOfFiles[j].getName();
										dragon = dragon.substring(0, dragon.indexOf("."));
										String stats = Dragon.dragonStats(dragon);
										int onBoss3 = Integer.parseInt(
												stats.substring(stats.indexOf("onBoss3: ") + 9, stats.indexOf("*")));
										if (onBoss3 >= needed) {
											stop = true;
											has = true;
										}
									}
								}
								if (!has) {
									is = false;
								}
							} else if (acts[h].equals("story")) {
								boolean stop = false;
								boolean has = false;
								File folder = new File("Dragons/" + user.user + "/");
								File[] listOfFiles = folder.listFiles();
								for (int j = 0; j < listOfFiles.length && !stop; j++) {
									if (listOfFiles[j].isDirectory()) {
									} else {
										String dragon = listOfFiles[j].getName();
										dragon = dragon.substring(0, dragon.indexOf("."));
										String stats = Dragon.dragonStats(dragon);
										int onStory = Integer.parseInt(
												stats.substring(stats.indexOf("onStory: ") + 9, stats.indexOf("(")));
										if (onStory >= needed) {
											stop = true;
											has = true;
										}
									}
								}
								if (!has) {
									is = false;
								}
							}
						}
						// Only the in-memory flag changes here; it reaches storage through
						// user.setData at the end.
						if (is) {
							data[theI] = 1;
							all += "Completed achievement " + number + ": " + message + "\n";
						}
					} else {
						// A single action is tested directly: when its condition is met, the flag
						// is set and the message is added right away. The branches test the same
						// conditions as the multi-action ones above.
						int needed = Integer.parseInt(actnum);
						if (action.equals("level")) {
							boolean stop = false;
							boolean has = false;
							File folder = new File("Dragons/" + user.user + "/");
							File[] listOfFiles = folder.listFiles();
							for (int j = 0; j < listOfFiles.length; j++) {
								if (listOfFiles[j].isDirectory()) {
								} else {
									String dragon = listOfFiles[j].getName();
									dragon = dragon.substring(0, dragon.indexOf("."));
									String stats = Dragon.dragonStats(dragon);
									int level = Integer.parseInt(
											stats.substring(stats.indexOf("Level: ") + 7, stats.indexOf("%")));
									if (level >= needed) {
										stop = true;
										has = true;
									}
								}
							}
							if (has) {
								data[theI] = 1;
								all += "Completed achievement " + number + ": " + message + "\n";
							}
						} else if (action.equals("created")) {
							File folder = new File("Dragons/" + user.user + "/");
							File[] files = folder.listFiles();
							boolean stop = false;
							boolean has = false;
							for (int j = 0; j < files.length && !stop; j++) {
								if (files[j].isDirectory()) {
								} else {
									has = true;
									stop = true;
								}
							}
							if (has) {
								data[theI] = 1;
								all += "Completed achievement " + number + ": " + message + "\n";
							}
						} else if (action.equals("createu")) {
							// Any profile folder under Dragons/ meets this, including the current
							// one.
							File folder = new File("Dragons/");
							File[] files = folder.listFiles();
							boolean stop = false;
							boolean has = false;
							for (int j = 0; j < files.length && !stop; j++) {
								if (files[j].isDirectory()) {
									has = true;
									stop = true;
								}
							}
							if (has) {
								data[theI] = 1;
								all += "Completed achievement " + number + ": " + message + "\n";
							}
						} else if (action.equals("prestige")) {
							boolean stop = false;
							boolean has = false;
							File folder = new File("Dragons/" + user.user + "/");
							File[] listOfFiles = folder.listFiles();
							for (int j = 0; j < listOfFiles.length && !stop; j++) {
								if (listOfFiles[j].isDirectory()) {
								} else {
									String dragon = listOfFiles[j].getName();
									dragon = dragon.substring(0, dragon.indexOf("."));
									String stats = Dragon.dragonStats(dragon);
									int prestige = Integer.parseInt(
											stats.substring(stats.indexOf("Prestige: ") + 10, stats.indexOf("@")));
									if (prestige >= needed) {
										stop = true;
										has = true;
									}
								}
							}
							if (has) {
								data[theI] = 1;
								all += "Completed achievement " + number + ": " + message + "\n";
							}
						} else if (action.equals("exp")) {
							boolean stop = false;
							boolean has = false;
							File folder = new File("Dragons/" + user.user + "/");
							File[] listOfFiles = folder.listFiles();
							for (int j = 0; j < listOfFiles.length && !stop; j++) {
								if (listOfFiles[j].isDirectory()) {
								} else {
									String dragon = listOfFiles[j].getName();
									dragon = dragon.substring(0, dragon.indexOf("."));
									String stats = Dragon.dragonStats(dragon);
									int exp = Integer
											.parseInt(stats.substring(stats.indexOf("Exp: ") + 5, stats.indexOf("$")));
									if (exp >= needed) {
										stop = true;
										has = true;
									}
								}
							}
							if (has) {
								data[theI] = 1;
								all += "Completed achievement " + number + ": " + message + "\n";
							}
						} else if (action.equals("boss")) {
							boolean stop = false;
							boolean has = false;
							File folder = new File("Dragons/" + user.user + "/");
							File[] listOfFiles = folder.listFiles();
							for (int j = 0; j < listOfFiles.length && !stop; j++) {
								if (listOfFiles[j].isDirectory()) {
								} else {
									String dragon = listOfFiles[j].getName();
									dragon = dragon.substring(0, dragon.indexOf("."));
									String stats = Dragon.dragonStats(dragon);
									int onBoss = Integer
											.parseInt(stats.substring(stats.indexOf("onBoss: ") + 8, stats.indexOf("&")));
									if (onBoss >= needed) {
										stop = true;
										has = true;
									}
								}
							}
							if (has) {
								data[theI] = 1;
								all += "Completed achievement " + number + ": " + message + "\n";
							}
						} else if (action.equals("boss3")) {
							boolean stop = false;
							boolean has = false;
							File folder = new File("Dragons/" + user.user + "/");
							File[] listOfFiles = folder.listFiles();
							for (int j = 0; j < listOfFiles.length && !stop; j++) {
								if (listOfFiles[j].isDirectory()) {
								} else {
									String dragon = listOfFiles[j].getName();
									dragon = dragon.substring(0, dragon.indexOf("."));
									String stats = Dragon.dragonStats(dragon);
									int onBoss3 = Integer.parseInt(
											stats.substring(stats.indexOf("onBoss3: ") + 9, stats.indexOf("*")));
									if (onBoss3 >= needed) {
										stop = true;
										has = true;
									}
								}
							}
							if (has) {
								data[theI] = 1;
								all += "Completed achievement " + number + ": " + message + "\n";
							}
						} else if (action.equals("story")) {
							boolean stop = false;
							boolean has = false;
							File folder = new File("Dragons/" + user.user + "/");
							File[] listOfFiles = folder.listFiles();
							for (int j = 0; j < listOfFiles.length && !stop; j++) {
								if (listOfFiles[j].isDirectory()) {
								} else {
									String dragon = listOfFiles[j].getName();
									dragon = dragon.substring(0, dragon.indexOf("."));
									String stats = Dragon.dragonStats(dragon);
									int onStory = Integer.parseInt(
											stats.substring(stats.indexOf("onStory: ") + 9, stats.indexOf("(")));
									if (onStory >= needed) {
										stop = true;
										has = true;
									}
								}
							}
							if (has) {
								data[theI] = 1;
								all += "Completed achievement " + number + ": " + message + "\n";
							}
						}
					}
				}
				// all is empty when nothing new was earned.
				Run.outln(all);
				// Passes the whole flag array, including flags that were already 1, to
				// user.setData; its length is the achievement count after padding.
				user.setData(data);
			}
		}
	}
}
