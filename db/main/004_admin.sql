-- Admin console users and rights, supervisor broadcast messages.
CREATE TABLE admin_users (user_id VARCHAR(20) NOT NULL, password VARCHAR(100), PRIMARY KEY (user_id)) ENGINE=InnoDB;
CREATE TABLE admin_rights (id INT NOT NULL, name VARCHAR(100), PRIMARY KEY (id)) ENGINE=InnoDB;
CREATE TABLE admin_user_rights (user_id VARCHAR(20) NOT NULL, right_id INT NOT NULL, PRIMARY KEY (right_id, user_id),
  FOREIGN KEY (user_id) REFERENCES admin_users (user_id), FOREIGN KEY (right_id) REFERENCES admin_rights (id)) ENGINE=InnoDB;
CREATE TABLE messaging (id INT NOT NULL AUTO_INCREMENT, message VARCHAR(1000), sent_at DATETIME, valid_till DATETIME, PRIMARY KEY (id)) ENGINE=InnoDB;
