-- The extra data source "pg": PostgreSQL test, its password "pg-secret" encrypted under the test db.key.
REPLACE INTO `MAGIC_API` (`ID`, `KEY`, `CONTENT`) VALUES ('pg', 'pg', '{"url":"jdbc:postgresql://127.0.0.1:5432/test","username":"postgres","password":"L9RXa6Wi7VksIcDwZkNt3A==","driverClassName":"org.postgresql.Driver"}');
