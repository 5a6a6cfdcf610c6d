/*
 * Supplies the concrete Room database for the quiz data: it builds the SQLite open helper and the
 * invalidation tracker, and hands out one DAO for each table group. Each DAO getter reads a Lazy
 * field, so the DAO is built with this database on its first request and the same instance is
 * returned after that. The invalidation tracker watches the quiz_details, mock_test,
 * mock_test_questions and word_favorite tables, and LiveData queries built on it re-run after
 * writes to those tables.
 */
package com.garnero.digital_electronics.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.common.RoomOpenHelperDelegate
import app.data.WordFavoriteDao
import app.data.MockTestDao
import app.data.MockTestQuestionDao
import app.data.QuizDetailsDao

@Suppress("unchecked_cast", "DEPRECATION")
class QuizDatabase_Impl : QuizDatabase() {
  /**
   * Kotlin's lazy defaults to synchronized initialization, so concurrent first calls still share
   * one QuizDetailsDao; the other three DAO fields follow the same rule.
   */
  private val _quizDetailsDao: Lazy<QuizDetailsDao> = lazy {
    QuizDetailsDao(this)
  }

  private val _mockTestDao: Lazy<MockTestDao> = lazy {
    MockTestDao(this)
  }

  private val _mockTestQuestionDao: Lazy<MockTestQuestionDao> = lazy {
    MockTestQuestionDao(this)
  }

  private val _wordFavoriteDao: Lazy<WordFavoriteDao> = lazy {
    WordFavoriteDao(this)
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap = mutableMapOf<String, String>()
    val _viewTables = mutableMapOf<String, Set<String>>()
    // No shadow tables or views are registered, so only writes to these four named tables trigger
    // invalidation, and a table left off this list would never refresh its observers.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "quiz_details",
        "mock_test", "mock_test_questions", "word_favorite")
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The open callback wraps a RoomOpenHelperDelegate for this database, and the helper comes
    // from whatever factory the configuration carries, opened under the configured name.
    val _openCallback = RoomOpenHelper(config, RoomOpenHelperDelegate(this),
        "9565497ea5827bd2b357aaf26a9a5ff1", "af186da7a8464c2b6fea0d787265a069")
    val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    // No auto-migrations or auto-migration specs are declared, so Room gets an empty list and an
    // empty set from this class.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()

  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // Each DAO class maps to an empty list, meaning none of them requires a type converter.
    _typeConvertersMap.put(QuizDetailsDao::class.java, emptyList())
    _typeConvertersMap.put(MockTestDao::class.java, emptyList())
    _typeConvertersMap.put(MockTestQuestionDao::class.java, emptyList())
    _typeConvertersMap.put(WordFavoriteDao::class.java, emptyList())
    return _typeConvertersMap
  }

  public override fun quizDetailsDao(): QuizDetailsDao = _quizDetailsDao.value

  public override fun mockTestDao(): MockTestDao = _mockTestDao.value

  public override fun mockTestQuestionDao(): MockTestQuestionDao = _mockTestQuestionDao.value

  public override fun wordFavoriteDao(): WordFavoriteDao = _wordFavoriteDao.value
}
